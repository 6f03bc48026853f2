/*
 * Wraps a CompletableFuture as a task whose state and result are read straight from that future,
 * and chains follow-up tasks onto it through a Continuation run on an executor the caller chooses.
 */
package tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The result of an asynchronous operation, held in a future. */
public class Task {
    /** Completes with the result, or with the failure. */
    public final CompletableFuture<Object> future;

    public Task(CompletableFuture<Object> future) {
        this.future = future;
    }

    /** Returns whether the task finished with a result. */
    public boolean isSuccessful() {
        // A cancelled future counts as completed exceptionally, so a cancelled task reads as
        // unsuccessful, as does one still running.
        return future.isDone() && !future.isCompletedExceptionally();
    }

    /** Returns the result, null while the task runs; a failed task throws its failure wrapped. */
    public Object getResult() {
        return future.getNow(null);
    }

    /** Returns the task that the continuation gives, run on the executor once this one finishes. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        // handleAsync runs the continuation whether this task succeeded or failed; its return
        // value must be a Task, and thenCompose makes the new task finish with that task, or fail
        // with ClassCastException otherwise.
        return new Task(future.handleAsync((result, failure) -> continuation.interceptRequest(this), executor)
            .thenCompose(next -> ((Task) next).future));
    }
}
