/*
 * A plain settings holder. getLogger returns whatever logger is set, null included, and
 * PersistingScopeObserver builds its folder from cacheDirPath.
 */
package io.sentry;

/** The SDK's settings. */
public class SentryOptions {
  /** Where the SDK logs to. */
  public ILogger logger;
  /** The folder that the SDK keeps its files in. */
  public String cacheDirPath;

  /** Returns the logger. */
  public ILogger getLogger() {
    return logger;
  }
}
