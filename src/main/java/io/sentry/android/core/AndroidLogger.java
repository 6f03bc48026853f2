/*
 * Ignores the level and always calls Log.e, so every message lands at error priority in Logcat
 * with the throwable's stack trace.
 */
package io.sentry.android.core;

import android.util.Log;
import io.sentry.SentryLevel;

/** Logs the SDK's messages to Logcat under the tag "Sentry". */
public final class AndroidLogger implements io.sentry.ILogger {
  @Override
  public void log(SentryLevel level, String message, Throwable throwable) {
    Log.e("Sentry", message, throwable);
  }
}
