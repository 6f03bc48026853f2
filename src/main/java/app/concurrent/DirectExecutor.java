package app.concurrent;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs synchronously on the calling thread.
 */
public final class DirectExecutor implements Executor {
    /**
     * Shared instance; the class holds no state, so one object can serve every caller.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    /**
     * Runs the command inline before returning, so a nested execute call deepens the stack.
     * Anything the command throws reaches the caller. A null command fails with
     * NullPointerException.
     */
    @Override public final void execute(Runnable command) {
        command.run();
    }
}
