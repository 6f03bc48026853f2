/*
 * Computes its value at most once, under the object's lock, and returns the cached value on every
 * later call.
 */
package lazy;

import java.util.function.Supplier;

/** A value computed once, on the first call of getValue, by its initializer. */
public final class Lazy implements LazyValue {
    private Supplier initializer;
    private Object value;

    public Lazy(Supplier initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            // Clearing the initializer marks the value as computed, so even a null result is not
            // computed again.
            initializer = null;
        }
        return value;
    }
}
