/*
 * fail() maps to completeExceptionally, so get() on the result then throws ExecutionException
 * wrapping the failure.
 */
package futures;

import java.util.concurrent.CompletableFuture;

/** A result that is completed with a value or failed. */
public class CompletableResult extends CompletableFuture<Object> {
    /** Fails the result. */
    public void fail(Exception failure) {
        completeExceptionally(failure);
    }
}
