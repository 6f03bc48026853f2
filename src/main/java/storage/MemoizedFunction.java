/*
 * Caches compute's results in a HashMap under the object's lock. When keepsNull is false, a null
 * result is not stored, so that key is computed again next time.
 */
package storage;

import functions.Function;
import java.util.HashMap;

/** A function that remembers its results per key. */
public final class MemoizedFunction {
    private final Function compute;
    private final boolean keepsNull;
    private final HashMap values = new HashMap();

    MemoizedFunction(Function compute, boolean keepsNull) {
        this.compute = compute;
        this.keepsNull = keepsNull;
    }

    /** Returns the remembered result for the key, computing it the first time. */
    public synchronized Object invoke(Object key) {
        // containsKey, rather than get, is what tells a stored null apart from a missing key.
        if (values.containsKey(key)) {
            return values.get(key);
        }
        Object value = compute.invoke(key);
        if (value != null || keepsNull) {
            values.put(key, value);
        }
        return value;
    }
}
