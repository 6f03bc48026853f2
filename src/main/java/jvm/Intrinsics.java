/*
 * Fail-fast null checks. Each throws NullPointerException at once, with a message naming the
 * parameter or expression, so a null does not travel further; non-null values pass without effect.
 */
package jvm;

/** Null checks for parameters and expression values. */
public final class Intrinsics {
    /** Throws NullPointerException naming the parameter when its value is null. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws NullPointerException naming the expression when its value is null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
