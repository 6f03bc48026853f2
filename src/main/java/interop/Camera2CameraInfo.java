/*
 * Holds one camera id string, set at construction and never changed.
 */
package interop;

/** The camera2 side of a camera info: its camera id. */
public final class Camera2CameraInfo {
    public final String cameraId;

    public Camera2CameraInfo(String cameraId) {
        this.cameraId = cameraId;
    }
}
