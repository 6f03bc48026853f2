package io.sentry.hints;

/** Marks a hint whose event ends the transaction that is running. */
public interface TransactionEnd {}
