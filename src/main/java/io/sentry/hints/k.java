package io.sentry.hints;

/** A hint that can carry a timestamp. */
public interface k {
  /** Returns the timestamp, or null when there is none. */
  Long b();
}
