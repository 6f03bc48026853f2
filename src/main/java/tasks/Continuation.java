package tasks;

/** Runs after a task finishes and gives the task that follows it. */
public interface Continuation {
    /** Returns the task that follows the finished one. */
    Object interceptRequest(Task request);
}
