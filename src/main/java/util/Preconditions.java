/*
 * Turns a false condition into an exception carrying the given message: IllegalStateException for
 * state checks and IllegalArgumentException for argument checks.
 */
package util;

/** State and argument checks. */
public final class Preconditions {
    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalArgumentException with the message when the argument does not hold. */
    public static void checkArgument(String message, boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException(message);
        }
    }
}
