/*
 * The default returns the receiver, so any implementation that does not override it is its own
 * implementation.
 */
package impl;

/** What the camera code knows of a camera. */
public interface CameraInfoInternal {
    /** Returns the camera info that does the work; a wrapper gives the one it wraps. */
    default CameraInfoInternal getImplementation() {
        return this;
    }
}
