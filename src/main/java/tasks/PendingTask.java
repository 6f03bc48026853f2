/*
 * Pairs a waiting task with a TaskFuture that is created along with it.
 */
package tasks;

/** A task waiting to run, with the future of its result. */
public final class PendingTask {
    public final threading.TaskFuture future = new threading.TaskFuture();
}
