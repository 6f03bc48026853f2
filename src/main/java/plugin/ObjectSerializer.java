/*
 * Recursively walks a value: scalars are written directly, while maps and objects with public
 * fields are expanded into nested JSON objects, with depth growing by one at each level. The depth
 * check runs only for values that would become objects, so scalars are written at any depth. Past
 * the limit, the whole object is written as null and an error is logged.
 */
package plugin;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.ObjectWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Writes any value through a JSON writer, nesting objects no deeper than a limit. */
public final class ObjectSerializer {
    private final int maxDepth;

    public ObjectSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    /**
     * Writes null, strings, booleans and numbers as themselves; maps, and objects with public
     * fields, as JSON objects; any other value as its text. An object nested deeper than the limit
     * is written as null and logged.
     */
    public void serialize(ObjectWriter writer, ILogger logger, Object value) {
        write(writer, logger, value, 1);
    }

    private void write(ObjectWriter writer, ILogger logger, Object value, int depth) {
        if (value == null) {
            writer.value((String) null);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else {
            // Any value that is not a map is turned into its public instance fields, so a class
            // without any, such as String, falls through to toString.
            Map<?, ?> members = value instanceof Map ? (Map<?, ?>) value : fieldsOf(value);
            // An empty map skips this branch and is still written as {} rather than as text.
            if (members.isEmpty() && !(value instanceof Map)) {
                writer.value(value.toString());
            } else if (depth > maxDepth) {
                logger.log(SentryLevel.ERROR, "Max depth exceeded, writing null.", null);
                writer.value((String) null);
            } else {
                writer.beginObject();
                for (Map.Entry<?, ?> entry : members.entrySet()) {
                    // Keys of any type become names through String.valueOf, so a null key is
                    // written as "null".
                    writer.name(String.valueOf(entry.getKey()));
                    write(writer, logger, entry.getValue(), depth + 1);
                }
                writer.endObject();
            }
        }
    }

    private static Map<String, Object> fieldsOf(Object value) {
        LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
        // getFields returns only public fields, inherited ones included; LinkedHashMap keeps the
        // order that reflection returns.
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    fields.put(field.getName(), field.get(value));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
    }
}
