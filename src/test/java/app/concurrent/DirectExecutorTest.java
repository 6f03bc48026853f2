/*
 * Checks that DirectExecutor.INSTANCE runs a task synchronously on the calling thread and lets the
 * task's exception reach the caller as the very same instance.
 */
package app.concurrent;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DirectExecutorTest {
  @Test
  public void runsOnCallerAndPassesFailureOn() {
    Thread[] ran = new Thread[1];
    DirectExecutor.INSTANCE.execute(() -> ran[0] = Thread.currentThread());
    assertSame(Thread.currentThread(), ran[0]);
    IllegalStateException thrown = new IllegalStateException();
    assertSame(thrown, assertThrows(IllegalStateException.class,
        () -> DirectExecutor.INSTANCE.execute(() -> { throw thrown; })));
  }
}
