/*
 * Wraps each command in a TaskRunner of kind 12, which runs the command and then calls onTaskDone
 * even if it throws. The next queued task therefore reaches the delegate only after the previous
 * one ends. active is non-null while a task is out, and both entry points lock the executor.
 */
package executors;

import io.sentry.android.core.TaskRunner;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs tasks on another executor one after another, each starting when the last one is done. */
public class SerialTaskExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialTaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable command) {
        // While a task is running, a new command only waits in the deque. Only a submit into an
        // idle executor starts the chain.
        tasks.add(new TaskRunner(this, 12, command));
        if (active == null) {
            scheduleNext();
        }
    }

    /** Starts the next task; the running one calls this when it ends. */
    public synchronized void onTaskDone() {
        scheduleNext();
    }

    private void scheduleNext() {
        // poll returns null on an empty deque. That null marks the executor idle, so the next
        // execute starts it again.
        active = tasks.poll();
        if (active != null) {
            delegate.execute(active);
        }
    }
}
