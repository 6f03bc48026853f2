/*
 * Factory for MemoizedFunction that chooses only the null policy; debugName is stored, but neither
 * method uses it. Each call creates a separate cache, so two functions made from the same compute
 * share nothing.
 */
package storage;

import functions.Function;

/** Makes memoized functions. */
public final class StorageManager {
    /** Says what the storage holds, for debugging. */
    public final String debugName;

    public StorageManager(String debugName) {
        this.debugName = debugName;
    }

    /** Returns a function that computes each key once; a null result is computed again. */
    public MemoizedFunction createMemoizedFunction(Function compute) {
        return new MemoizedFunction(compute, false);
    }

    /** Returns a function that computes each key once, remembering null results too. */
    public MemoizedFunction createNullableMemoizedFunction(Function compute) {
        return new MemoizedFunction(compute, true);
    }
}
