/*
 * Defers a failure: when run, it completes the task source exceptionally with a message that names
 * the code, such as "Capture failed with error code 3".
 */
package jobs;

import tasks.TaskSource;

/** Fails a task source with an error code when run. */
public final class ErrorRunnable implements Runnable {
    private final TaskSource source;
    private final int code;

    public ErrorRunnable(TaskSource source, int code) {
        this.source = source;
        this.code = code;
    }

    @Override
    public void run() {
        source.setException(new Exception("Capture failed with error code " + code));
    }
}
