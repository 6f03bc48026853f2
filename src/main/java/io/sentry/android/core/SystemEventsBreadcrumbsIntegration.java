/*
 * Holds a lock, a closed flag and the installed options for TaskRunner kind 1. That task checks
 * isClosed and calls install while holding startLock, and install itself takes no lock.
 */
package io.sentry.android.core;

/** Records system events as breadcrumbs; installed once with the options unless closed. */
public final class SystemEventsBreadcrumbsIntegration {
  /** Guards installing and closing. */
  public final Object startLock = new Object();
  /** Whether the integration is closed. */
  public boolean isClosed;
  /** The options it is installed with, or null. */
  public SentryAndroidOptions options;

  /** Installs with the options; a second call keeps the first ones. */
  public void install(SentryAndroidOptions options) {
    // The field is set only while it is still null, so later calls cannot replace the first
    // non-null options, and a null argument leaves it as it was.
    if (this.options == null) {
      this.options = options;
    }
  }
}
