/*
 * Passes the value and its parameter name to jvm.Intrinsics.checkNotNullParameter.
 */
package checks;

/** Null checks for parameters. */
public final class NullChecks {
    /** Throws NullPointerException naming the parameter when its value is null. */
    public static void checkParameterNotNull(Object value, String name) {
        jvm.Intrinsics.checkNotNullParameter(value, name);
    }
}
