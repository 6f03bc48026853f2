package threading;

/** The result of a task run on a thread pool. */
public final class TaskFuture extends futures.CompletableResult {}
