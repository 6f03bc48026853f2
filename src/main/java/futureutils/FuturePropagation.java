/*
 * Attaches a whenComplete action, so the completer is filled on whichever thread completes the
 * future, or at once if the future is already done. The boolean answers of set and setException
 * are not used.
 */
package futureutils;

import java.util.concurrent.CompletableFuture;

/** Passes a future's outcome on. */
public final class FuturePropagation {
    /** Completes the completer as the future completes, with its value or its failure. */
    public static void propagate(CompletableFuture<Object> future, futures.ResultCompleter completer) {
        future.whenComplete((value, failure) -> {
            // whenComplete passes a null failure on success, so a null result value is still set
            // as a success.
            if (failure == null) {
                completer.set(value);
            } else {
                completer.setException(failure);
            }
        });
    }
}
