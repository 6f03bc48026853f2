/*
 * Maps display coordinates from 0 to 1 into metering points by undoing the display's current
 * rotation. The rotation is read on every createPoint call, so points follow the display as it
 * turns. The kind and cameraInfo fields are only stored.
 */
package app.bridge;

import android.view.Display;
import android.view.Surface;
import core.MeteringPoint;

/** Makes metering points from coordinates taken on a display, as it is rotated. */
public final class MeteringPointFactory {
    private final Display display;
    /** Which factory this is. */
    public final int kind;
    /** The camera the points are for. */
    public final impl.CameraInfoInternal cameraInfo;

    public MeteringPointFactory(Display display, int kind, impl.CameraInfoInternal cameraInfo) {
        this.display = display;
        this.kind = kind;
        this.cameraInfo = cameraInfo;
    }

    /** Returns the point for x and y, from 0 to 1 on the display, turned back by its rotation. */
    public MeteringPoint createPoint(float x, float y, float size) {
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                // At 90 degrees, a point at (0.2, 0.3) becomes (0.3, 0.8): y becomes the new x,
                // and x is mirrored into the new y.
                return new MeteringPoint(y, 1 - x, size);
            case Surface.ROTATION_180:
                return new MeteringPoint(1 - x, 1 - y, size);
            case Surface.ROTATION_270:
                return new MeteringPoint(1 - y, x, size);
            default:
                return new MeteringPoint(x, y, size);
        }
    }
}
