package io.sentry.hints;

/** A hint that tells whether its event is an ANR and what kind of ANR it is. */
public interface a_2 {
  /** Returns whether the hint applies to its event. */
  boolean c();

  /** Returns the type of the event. */
  String e();
}
