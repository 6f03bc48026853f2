package io.sentry.hints;

/** A hint that marks its event as an abnormal exit, such as an ANR, and tells what kind it is. */
public interface AbnormalExit {
  /** Returns whether the thread that reports the event is left out of its threads. */
  boolean ignoreCurrentThread();

  /** Returns when the exit happened, or null when that is not known. */
  Long timestamp();

  /** Returns the mechanism of the exit, the type of the event. */
  String mechanism();
}
