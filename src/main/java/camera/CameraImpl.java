/*
 * Tracks use case states in a UseCaseAttachState keyed by idOf. refreshSession rebuilds
 * sessionUseCaseIds from the states that are both attached and active, in the map's insertion
 * order.
 */
package camera;

import android.util.Log;
import cameracore.UseCaseState;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A camera with its use cases; its session holds those that are attached and active. */
public final class CameraImpl {
    public final UseCaseAttachState attachState = new UseCaseAttachState();
    /** The use case the session is built around, or null. */
    public SessionUseCase sessionUseCase;
    /** The ids of the use cases in the session, as last refreshed. */
    public final List<String> sessionUseCaseIds = new ArrayList<>();

    /** Returns the id that the use case's state is kept under. */
    public static String idOf(SessionUseCase useCase) {
        // Joins the class name and hashCode with no separator. Two instances of one class get
        // separate keys only as far as their hash codes differ.
        return useCase.getClass().getName() + useCase.hashCode();
    }

    /** Logs a debug message. */
    public void debugLog(String message, Throwable throwable) {
        Log.d("CameraImpl", message, throwable);
    }

    /** Rebuilds the session from the use cases that are attached and active. */
    public void refreshSession() {
        // The list is cleared first, so ids of use cases that were detached or deactivated since
        // the last refresh drop out.
        sessionUseCaseIds.clear();
        for (Map.Entry<String, UseCaseState> entry : attachState.useCaseStates.entrySet()) {
            if (entry.getValue().attached && entry.getValue().active) {
                sessionUseCaseIds.add(entry.getKey());
            }
        }
    }
}
