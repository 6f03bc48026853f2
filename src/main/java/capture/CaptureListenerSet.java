/*
 * Holds capture result listeners in a HashSet, so each listener appears once and in no set order.
 */
package capture;

import java.util.HashSet;

/** The listeners that the camera's capture results go to. */
public final class CaptureListenerSet {
    public final HashSet<camera.CaptureResultListener> listeners = new HashSet<>();
}
