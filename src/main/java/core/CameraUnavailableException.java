/*
 * A checked exception that keeps the underlying cause, as when SupportedSurfaceCombination wraps
 * camera access failures.
 */
package core;

/** Thrown when a camera cannot be reached or does not exist. */
public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
