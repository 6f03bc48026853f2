/*
 * Reads a camera's hardware level once, at construction, through CameraManagerCompat. It stores
 * the level with the camera id and profile helper; the context is not kept.
 */
package camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import compat.CameraManagerCompat;
import core.CameraUnavailableException;
import proxies.ProfileHelper;

/** What one camera can stream at once, read from its hardware level. */
public final class SupportedSurfaceCombination {
    public final String cameraId;
    /** The camera's CameraCharacteristics hardware level; LEGACY when it tells none. */
    public final int hardwareLevel;
    public final ProfileHelper profileHelper;

    /** Reads the camera; a camera that the device lacks or cannot reach throws. */
    public SupportedSurfaceCombination(Context context, String cameraId, CameraManagerCompat cameraManager,
        ProfileHelper profileHelper) throws CameraUnavailableException {
        this.cameraId = cameraId;
        this.profileHelper = profileHelper;
        try {
            // getCameraCharacteristics throws CameraAccessException for a camera that cannot be
            // reached and IllegalArgumentException for an unknown id. The catch turns both into
            // CameraUnavailableException naming the camera.
            Integer level = cameraManager.getCameraCharacteristics(cameraId)
                .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            // A null level is treated as LEGACY, the most limited camera2 hardware level.
            this.hardwareLevel = level == null ? CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY : level;
        } catch (CameraAccessException | IllegalArgumentException e) {
            throw new CameraUnavailableException("Camera " + cameraId + " is unavailable", e);
        }
    }
}
