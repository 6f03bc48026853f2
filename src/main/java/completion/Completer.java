/*
 * set and setException both complete the same future. Only the first completion takes effect and
 * returns true; later calls return false.
 */
package completion;

/** Completes its future with a value or a failure, once. */
public final class Completer implements futures.ResultCompleter {
    public final CompleterFuture future = new CompleterFuture();

    @Override
    public boolean set(Object value) {
        return future.complete(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return future.completeExceptionally(failure);
    }
}
