/*
 * Wraps a supplier in a new Lazy object, a separate one for each call.
 */
package util;

import java.util.function.Supplier;
import lazy.Lazy;

/** Makes lazy values. */
public final class Lazies {
    /** Returns a value that the initializer computes once, when first asked for. */
    public static Lazy lazy(Supplier initializer) {
        return new Lazy(initializer);
    }
}
