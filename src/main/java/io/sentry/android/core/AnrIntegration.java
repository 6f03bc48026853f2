package io.sentry.android.core;

/** Reports the app not responding; installed once with the options unless closed. */
public final class AnrIntegration {
  /** Guards installing and closing. */
  public final Object V = new Object();
  /** Whether the integration is closed. */
  public boolean U;
  /** The options it is installed with, or null. */
  public SentryAndroidOptions options;

  /** Installs with the options; a second call keeps the first ones. */
  public void a(SentryAndroidOptions options) {
    if (this.options == null) {
      this.options = options;
    }
  }
}
