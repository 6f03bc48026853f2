/*
 * Builds a Camera2CameraInfo from the camera id at construction and keeps it as the camera2 view
 * of this info.
 */
package camera2;

/** The info of a camera run through the camera2 API. */
public final class Camera2CameraInfoImpl implements impl.CameraInfoInternal {
    /** The camera2 view of this info. */
    public final interop.Camera2CameraInfo camera2CameraInfo;

    public Camera2CameraInfoImpl(String cameraId) {
        this.camera2CameraInfo = new interop.Camera2CameraInfo(cameraId);
    }
}
