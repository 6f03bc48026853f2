/*
 * attachCompleter adds a listener to the controller's capture listener list. When that listener is
 * called with a result, it completes the completer with the update id captured at construction.
 */
package resolvers;

import camera.CameraController;
import completion.Completer;

/** Completes an update's future with its id at the first capture result after it. */
public final class UpdateResolver {
    private final CameraController controller;
    private final long updateId;

    public UpdateResolver(CameraController controller, long updateId) {
        this.controller = controller;
        this.updateId = updateId;
    }

    /** Makes the completer wait for the next capture result. */
    public void attachCompleter(Completer completer) {
        controller.captureListeners.listeners.add(result -> completer.set(updateId));
    }
}
