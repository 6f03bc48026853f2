/*
 * Creates a Completer, lets the resolver attach to it and returns its future. The future completes
 * when the resolver calls set or setException.
 */
package concurrent;

import completion.Completer;
import completion.CompleterFuture;

/** Turns a resolver into a future. */
public final class FutureAdapter {
    /** Returns the future that the resolver completes. */
    public static CompleterFuture toFuture(resolvers.UpdateResolver resolver) {
        Completer completer = new Completer();
        resolver.attachCompleter(completer);
        return completer.future;
    }
}
