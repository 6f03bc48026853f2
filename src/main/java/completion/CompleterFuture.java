package completion;

import java.util.concurrent.CompletableFuture;

/** The future that a Completer completes. */
public final class CompleterFuture extends CompletableFuture<Object> {}
