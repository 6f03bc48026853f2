package io.sentry.android.core;

import android.util.Log;
import io.sentry.SentryLevel;

/** Logs the SDK's messages to Logcat under the tag "Sentry". */
public final class V_2 implements io.sentry.ILogger {
  @Override
  public void k0(SentryLevel level, String message, Throwable throwable) {
    Log.e("Sentry", message, throwable);
  }
}
