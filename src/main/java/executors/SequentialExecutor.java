/*
 * Adds no behavior to SerialTaskExecutor. It only makes the class final and passes the delegate
 * up.
 */
package executors;

import java.util.concurrent.Executor;

/** Runs tasks on another executor one at a time, in the order they are given. */
public final class SequentialExecutor extends SerialTaskExecutor {
    public SequentialExecutor(Executor delegate) {
        super(delegate);
    }
}
