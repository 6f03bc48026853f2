package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;

/** A node of the view tree: its bounds, its color and its children. */
public final class e_2 {
  public final Rect bounds;
  public final int color;
  public final List<e_2> children = new ArrayList<>();

  public e_2(Rect bounds, int color) {
    this.bounds = bounds;
    this.color = color;
  }

  /** Gives the callback this node, then its children; a false answer skips the children. */
  public void c(functions.Function callback) {
    if (Boolean.TRUE.equals(callback.invoke(this))) {
      for (e_2 child : children) {
        child.c(callback);
      }
    }
  }
}
