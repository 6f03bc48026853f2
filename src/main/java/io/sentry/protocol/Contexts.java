package io.sentry.protocol;

/** The contexts of events, by name. */
public final class Contexts extends java.util.HashMap<String, Object> {}
