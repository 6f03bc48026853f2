/*
 * ERROR is the only level, and AndroidLogger logs at error priority whatever level it is given.
 */
package io.sentry;

/** The severity of a log message. */
public enum SentryLevel {
  ERROR
}
