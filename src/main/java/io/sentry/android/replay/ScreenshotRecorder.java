/*
 * Holds the callback, the single bitmap that every screenshot is drawn into, and a scale matrix
 * built lazily from the constructor's scale. TaskRunner kind 3 uses all three and updates the two
 * flags after the callback returns. Because the bitmap is reused, the callback receives the same
 * object every time.
 */
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import java.util.concurrent.atomic.AtomicBoolean;
import lazy.LazyValue;

/** Records screenshots for a replay: draws the view tree into a bitmap at a scale. */
public final class ScreenshotRecorder {
  public final ScreenshotRecorderCallback screenshotRecorderCallback;
  public final Bitmap screenshot;
  /** The scaling matrix, made when first drawn. */
  public final LazyValue prescaledMatrix;
  /** Set when the screen changed since the last screenshot. */
  public final AtomicBoolean contentChanged = new AtomicBoolean();
  /** Set once a screenshot is drawn. */
  public final AtomicBoolean lastCaptureSuccessful = new AtomicBoolean();

  public ScreenshotRecorder(ScreenshotRecorderCallback callback, Bitmap bitmap, float scale) {
    this.screenshotRecorderCallback = callback;
    this.screenshot = bitmap;
    this.prescaledMatrix = util.Lazies.lazy(() -> {
      Matrix matrix = new Matrix();
      // The same factor scales both axes; for example, 0.5 halves the width and height of
      // everything drawn.
      matrix.preScale(scale, scale);
      return matrix;
    });
  }
}
