/*
 * Nodes form a tree through each node's mutable children list. traverse walks it depth-first,
 * parent before children, with children in list order.
 */
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;

/** A node of the view tree: its bounds, its color and its children. */
public final class ViewHierarchyNode {
  public final Rect bounds;
  public final int color;
  public final List<ViewHierarchyNode> children = new ArrayList<>();

  public ViewHierarchyNode(Rect bounds, int color) {
    this.bounds = bounds;
    this.color = color;
  }

  /** Gives the callback this node, then its children; a false answer skips the children. */
  public void traverse(functions.Function callback) {
    // Boolean.TRUE.equals treats a null or FALSE answer as stop, so only an explicit true
    // descends. The walk recurses once per level of depth.
    if (Boolean.TRUE.equals(callback.invoke(this))) {
      for (ViewHierarchyNode child : children) {
        child.traverse(callback);
      }
    }
  }
}
