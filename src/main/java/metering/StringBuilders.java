/*
 * Wraps StringBuilder construction so that callers get a builder preloaded with text.
 */
package metering;

/** Makes string builders. */
public final class StringBuilders {
    /** Returns a builder that starts with the text. */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
