/*
 * Captures a task source and a value at construction. Each call to run() passes that same value to
 * the source's setResult, so the object can go to any executor as a plain Runnable.
 */
package futures;

import tasks.TaskSource;

/** Completes a task source with a value when run. */
public final class ResultRunnable implements Runnable {
    private final TaskSource source;
    /** Which result this is. */
    public final int kind;
    private final Object value;

    public ResultRunnable(TaskSource source, int kind, Object value) {
        this.source = source;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        source.setResult(value);
    }
}
