/*
 * Gives its owner a task backed by an incomplete future that the owner settles with a result or a
 * failure; only the first of these calls takes effect.
 */
package tasks;

import java.util.concurrent.CompletableFuture;

/** A task that its owner completes. */
public final class TaskSource extends Task {
    public TaskSource() {
        super(new CompletableFuture<>());
    }

    /** Completes the task with the result. */
    public void setResult(Object result) {
        future.complete(result);
    }

    /** Completes the task with the failure. */
    public void setException(Exception failure) {
        future.completeExceptionally(failure);
    }
}
