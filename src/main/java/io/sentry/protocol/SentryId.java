/*
 * Holds an id's text unchanged, and toString gives back exactly what the constructor took.
 */
package io.sentry.protocol;

/** An id, such as a replay's, written as its text. */
public final class SentryId {
  private final String id;

  public SentryId(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    return id;
  }
}
