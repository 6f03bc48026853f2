/*
 * Makes threads whose runnable is wrapped in a TaskRunner that is handed this factory, so the
 * priority and StrictMode policy it exposes as public fields go along with every thread.
 */
package threading;

import android.os.StrictMode;
import io.sentry.android.core.TaskRunner;
import java.util.concurrent.ThreadFactory;

/** Makes threads that set a priority and a StrictMode policy before running. */
public final class ThreadSettings implements ThreadFactory {
    public final int priority;
    /** The policy, or null to keep the thread's own. */
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new TaskRunner(this, 15, runnable));
    }
}
