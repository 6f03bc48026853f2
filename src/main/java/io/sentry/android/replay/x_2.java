package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import java.util.concurrent.atomic.AtomicBoolean;
import lazy.LazyValue;

/** Records screenshots for a replay: draws the view tree into a bitmap at a scale. */
public final class x_2 {
  public final ScreenshotRecorderCallback X;
  public final Bitmap b0;
  /** The scaling matrix, made when first drawn. */
  public final LazyValue d0;
  /** Set when the screen changed since the last screenshot. */
  public final AtomicBoolean e0 = new AtomicBoolean();
  /** Set once a screenshot is drawn. */
  public final AtomicBoolean g0 = new AtomicBoolean();

  public x_2(ScreenshotRecorderCallback callback, Bitmap bitmap, float scale) {
    this.X = callback;
    this.b0 = bitmap;
    this.d0 = util.Lazies.lazy(() -> {
      Matrix matrix = new Matrix();
      matrix.preScale(scale, scale);
      return matrix;
    });
  }
}
