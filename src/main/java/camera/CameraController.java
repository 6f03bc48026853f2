/*
 * Hands out update ids from a counter. Because the method is synchronized, concurrent callers get
 * distinct ids. The increment comes first, so the first id is 1.
 */
package camera;

import capture.CaptureListenerSet;

/** Controls a camera's session settings; each update gets the next id. */
public final class CameraController {
    /** The listeners of the session's capture results. */
    public final CaptureListenerSet captureListeners = new CaptureListenerSet();
    private long lastUpdateId;

    /** Returns the id of a new update. */
    public synchronized long nextUpdateId() {
        return ++lastUpdateId;
    }
}
