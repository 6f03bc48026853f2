/*
 * sendRequest returns a task that is already complete, holding the answer that PlayServices
 * computes synchronously on the calling thread.
 */
package rpc;

import android.os.Bundle;
import java.util.concurrent.CompletableFuture;
import tasks.Task;

/** Sends requests to Google Play services and gives their answers as tasks. */
public class Rpc {
    /** Returns the task of the service's answer to the request. */
    public Task sendRequest(Bundle request) {
        return new Task(CompletableFuture.completedFuture(PlayServices.answer(request)));
    }
}
