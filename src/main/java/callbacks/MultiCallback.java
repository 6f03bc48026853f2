/*
 * A function the replay recorder applies to view hierarchy nodes, chosen by kind. Only kind 8 is
 * handled: it fills the node's bounds with the node's color on the given canvas and returns true.
 * Any other kind throws NoBranchMatchedException.
 */
package callbacks;

import android.graphics.Canvas;
import android.graphics.Paint;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;

/** A callback of the replay recorder, picked by kind. */
public final class MultiCallback implements functions.Function {
    private final int kind;
    private final Canvas canvas;

    /** The recorder is the one whose bitmap the canvas draws into. */
    public MultiCallback(io.sentry.android.replay.ScreenshotRecorder recorder, int kind, Canvas canvas) {
        this.kind = kind;
        this.canvas = canvas;
    }

    /** Kind 8 fills the node's bounds with its color on the canvas and goes on to its children. */
    @Override
    public Object invoke(Object node) {
        if (kind != 8) {
            throw new exceptions.NoBranchMatchedException(kind);
        }
        // A new Paint is made for each node, so the color set here stays with this one draw.
        Paint paint = new Paint();
        paint.setColor(((ViewHierarchyNode) node).color);
        canvas.drawRect(((ViewHierarchyNode) node).bounds, paint);
        return Boolean.TRUE;
    }
}
