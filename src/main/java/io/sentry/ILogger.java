package io.sentry;

/** Receives the SDK's log messages. */
public interface ILogger {
  /** Logs a message at the given level with the failure that caused it, which may be null. */
  void log(SentryLevel level, String message, Throwable throwable);
}
