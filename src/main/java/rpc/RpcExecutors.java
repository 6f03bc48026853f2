package rpc;

import java.util.concurrent.Executor;

/** Executors that Rpc runs its continuations on. */
public final class RpcExecutors {
    /** Runs on the calling thread. */
    public static final Executor DIRECT = app.concurrent.DirectExecutor.INSTANCE;
}
