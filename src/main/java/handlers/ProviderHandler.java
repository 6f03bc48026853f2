package handlers;

/** Waits for a deferred provider to be provided. */
public interface ProviderHandler {}
