/*
 * Turns a null argument into an IllegalArgumentException that carries the caller's own message.
 */
package support;

/** Argument checks. */
public final class Requires {
    /** Throws IllegalArgumentException with the message when the value is null. */
    public static void nonNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
