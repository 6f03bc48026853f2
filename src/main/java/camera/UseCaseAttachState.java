/*
 * Keeps use case states in insertion order by id. isAttached answers false for an id that has no
 * state, without throwing.
 */
package camera;

import cameracore.UseCaseState;
import java.util.LinkedHashMap;

/** The state of each use case of a camera, by use case id. */
public final class UseCaseAttachState {
    public final LinkedHashMap<String, UseCaseState> useCaseStates = new LinkedHashMap<>();

    /** Returns whether the use case is attached. */
    public boolean isAttached(String useCaseId) {
        UseCaseState state = useCaseStates.get(useCaseId);
        return state != null && state.attached;
    }
}
