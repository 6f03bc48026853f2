/*
 * Holds a lock, a closed flag and the installed options for TaskRunner kind 0. That task checks
 * isClosed and calls install while holding startLock; install itself takes no lock.
 */
package io.sentry.android.core;

/** Reports the app not responding; installed once with the options unless closed. */
public final class AnrIntegration {
  /** Guards installing and closing. */
  public final Object startLock = new Object();
  /** Whether the integration is closed. */
  public boolean isClosed;
  /** The options it is installed with, or null. */
  public SentryAndroidOptions options;

  /** Installs with the options; a second call keeps the first ones. */
  public void install(SentryAndroidOptions options) {
    // Only a null field is replaced, so the first call with non-null options wins, and passing
    // null never changes anything.
    if (this.options == null) {
      this.options = options;
    }
  }
}
