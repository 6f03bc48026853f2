/*
 * Wraps the system CameraManager taken from a Context, together with the Handler for its
 * callbacks. The private constructor leaves from as the only way to build one.
 * getCameraCharacteristics passes straight through to the manager.
 */
package compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

/** The device's camera manager, with the handler that its callbacks run on. */
public final class CameraManagerCompat {
    private final CameraManager manager;
    /** The handler for camera callbacks. */
    public final Handler handler;

    private CameraManagerCompat(CameraManager manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    /** Returns the camera manager of the context. */
    public static CameraManagerCompat from(Context context, Handler handler) {
        return new CameraManagerCompat(context.getSystemService(CameraManager.class), handler);
    }

    /** Returns what the device tells of the camera. */
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessException {
        // Throws CameraAccessException when the camera cannot be reached and
        // IllegalArgumentException for an unknown id; SupportedSurfaceCombination catches both.
        return manager.getCameraCharacteristics(cameraId);
    }
}
