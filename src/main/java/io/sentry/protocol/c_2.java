package io.sentry.protocol;

/** The contexts of events, by name. */
public final class c_2 extends java.util.HashMap<String, Object> {}
