package io.sentry;

/** A set of options that a caller keeps on an options stack. */
public class StackItem {}
