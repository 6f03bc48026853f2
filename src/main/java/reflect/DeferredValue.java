/*
 * Supplier whose get switches on kind. Only kind 23 is handled, and it returns a new error type on
 * each call; any other kind throws NoBranchMatchedException. The handler is stored, but get does
 * not use it.
 */
package reflect;

import app.bridge.PlatformHandler;
import java.util.function.Supplier;

/** A value that PlatformHandler computes lazily, picked by kind. */
public final class DeferredValue implements Supplier {
    /** The handler the value is for. */
    public final PlatformHandler handler;
    /** Which value is computed: 23 is the error type of a failed erasure. */
    public final int kind;

    public DeferredValue(PlatformHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    /** Computes the value. */
    @Override
    public Object get() {
        if (kind == 23) {
            return new errors.ErrorType("Can't compute erased upper bound of type parameter");
        }
        throw new exceptions.NoBranchMatchedException(kind);
    }
}
