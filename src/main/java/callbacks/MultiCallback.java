package callbacks;

import android.graphics.Canvas;
import android.graphics.Paint;
import io.sentry.android.replay.viewhierarchy.e_2;

/** A callback of the replay recorder, picked by kind. */
public final class MultiCallback implements functions.Function {
    private final int kind;
    private final Canvas canvas;

    /** The recorder is the one whose bitmap the canvas draws into. */
    public MultiCallback(io.sentry.android.replay.x_2 recorder, int kind, Canvas canvas) {
        this.kind = kind;
        this.canvas = canvas;
    }

    /** Kind 8 fills the node's bounds with its color on the canvas and goes on to its children. */
    @Override
    public Object invoke(Object node) {
        if (kind != 8) {
            throw new exceptions.NoBranchMatchedException(kind);
        }
        Paint paint = new Paint();
        paint.setColor(((e_2) node).color);
        canvas.drawRect(((e_2) node).bounds, paint);
        return Boolean.TRUE;
    }
}
