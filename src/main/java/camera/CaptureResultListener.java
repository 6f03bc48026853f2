package camera;

/** Takes capture results; answering true removes it from its set. */
public interface CaptureResultListener {
    /** Takes a result and returns whether it is done. */
    boolean onCaptureResult(android.hardware.camera2.TotalCaptureResult result);
}
