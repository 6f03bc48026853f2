package camera2;

/** Gives the camera2 info of the cameras. */
public interface CameraInfoProvider {}
