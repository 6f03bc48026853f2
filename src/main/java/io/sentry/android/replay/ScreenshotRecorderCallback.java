package io.sentry.android.replay;

import android.graphics.Bitmap;

/** Takes each screenshot that the replay recorder draws. */
public interface ScreenshotRecorderCallback {
  /** Takes the screenshot. */
  void onScreenshotRecorded(Bitmap screenshot);
}
