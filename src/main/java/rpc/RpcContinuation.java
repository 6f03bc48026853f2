/*
 * Passes the task through unless it succeeded with a Bundle that holds an "error" key. In that
 * case it returns a new failed task, whose IOException message is the error string. Failed tasks
 * pass through unchanged.
 */
package rpc;

import android.os.Bundle;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import tasks.Task;

/** Turns an answer that carries an "error" into a failed task. */
public final class RpcContinuation implements tasks.Continuation {
    public static final RpcContinuation INSTANCE = new RpcContinuation();

    @Override
    public Object interceptRequest(Task request) {
        Bundle answer = request.isSuccessful() ? (Bundle) request.getResult() : null;
        if (answer == null || !answer.containsKey("error")) {
            return request;
        }
        return new Task(CompletableFuture.failedFuture(new IOException(answer.getString("error"))));
    }
}
