/*
 * Passes each event unchanged to the delegate fixed at construction. TaskRunner kind 18 does the
 * same hop by reading the public field directly.
 */
package events;

/** Handles events by passing them to the next handler. */
public class ForwardingHandler {
    public final ForwardingHandler delegate;

    public ForwardingHandler(ForwardingHandler delegate) {
        this.delegate = delegate;
    }

    /** Passes the event on. */
    public void handle(Object event) {
        delegate.handle(event);
    }
}
