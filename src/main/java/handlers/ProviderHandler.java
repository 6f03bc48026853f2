package handlers;

import providers.ValueSource;

/** Waits for a deferred provider to be provided. */
public interface ProviderHandler {
    /** Receives the provider once it is provided. */
    void handle(ValueSource provider);
}
