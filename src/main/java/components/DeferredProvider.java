/*
 * Starts with UNSET, which always supplies null, and a pending handler that does nothing. The
 * delegate is volatile, so a newly provided source is seen across threads.
 */
package components;

import handlers.ProviderHandler;
import providers.ValueSource;

/** A value source that is provided later, once. */
public final class DeferredProvider {
    /** The delegate before one is provided. */
    public static final ValueSource UNSET = () -> null;

    public volatile ValueSource delegate = UNSET;
    /** Waits for the delegate; cleared when it is provided. */
    public ProviderHandler pendingHandler = provider -> {};
}
