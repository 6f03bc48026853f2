/*
 * Stores extension values in a TreeMap ordered by field number, so iteration goes by ascending
 * number. writeElementNoTag writes one value's payload according to its type. It casts the value
 * to that type's Java class, so a mismatched value throws ClassCastException.
 */
package protobuf;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** The extension fields of a message, kept by field number. */
public final class FieldSet {
    /** A set without fields. */
    public static final FieldSet EMPTY = new FieldSet();

    /** The values by descriptor; a repeated field's value is a List. */
    public final TreeMap<ExtensionDescriptor, Object> fields =
        new TreeMap<>(Comparator.comparingInt((ExtensionDescriptor descriptor) -> descriptor.number)) {
            @Override
            public Set<Map.Entry<ExtensionDescriptor, Object>> entrySet() {
                // entrySet is wrapped in a SortedEntrySet, which passes iteration and size through
                // to the map's own entries.
                return new SortedEntrySet(super.entrySet());
            }
        };

    /** Writes one value of the type without its tag. */
    public static void writeElementNoTag(CodedOutput output, FieldType type, Object value) {
        switch (type) {
            case DOUBLE -> output.writeFixed64(Double.doubleToRawLongBits((Double) value));
            case FLOAT -> output.writeFixed32(Float.floatToRawIntBits((Float) value));
            case INT64 -> output.writeVarint((Long) value);
            // The int is widened to long, so a negative INT32 takes ten bytes.
            case INT32 -> output.writeVarint((Integer) value);
            case BOOL -> output.writeVarint((Boolean) value ? 1 : 0);
            case STRING -> output.writeBytes(((String) value).getBytes(StandardCharsets.UTF_8));
            case BYTES -> output.writeBytes((byte[]) value);
            // The message is first written to a buffer of its own, so that its length can be
            // written ahead of it.
            case MESSAGE -> {
                CodedOutput message = new CodedOutput();
                ((MessageLite) value).writeTo(message);
                output.writeBytes(message.toByteArray());
            }
            // A group is written inline, with no length prefix.
            case GROUP -> ((MessageLite) value).writeTo(output);
        }
    }
}
