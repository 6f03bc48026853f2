/*
 * Combines the active and attached flags inherited from UseCaseState with the session config, use
 * case config, stream spec and exclusive group ids it was attached with. The constructor stores
 * all four references exactly as given.
 */
package impl;

import java.util.List;

/** A use case's attach state with the configs it was attached with. */
public final class UseCaseAttachInfo extends cameracore.UseCaseState {
    public final SessionConfig sessionConfig;
    public final UseCaseConfig useCaseConfig;
    public final StreamSpec streamSpec;
    public final List exclusiveGroupIds;

    public UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec,
        List exclusiveGroupIds) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.exclusiveGroupIds = exclusiveGroupIds;
    }
}
