/*
 * Two independent flags; CameraImpl puts a use case in the session only when both are true.
 */
package cameracore;

/** Whether a use case is attached to its camera and whether it is active. */
public class UseCaseState {
    public boolean attached;
    public boolean active;
}
