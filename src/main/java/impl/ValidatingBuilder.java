/*
 * Appends session configs to a public list in call order. Duplicates and nulls are kept, and
 * nothing here checks or merges them.
 */
package impl;

import java.util.ArrayList;
import java.util.List;

/** Gathers the session configs of the active use cases into one session. */
public final class ValidatingBuilder {
    /** The configs added, in order. */
    public final List<SessionConfig> configs = new ArrayList<>();

    /** Adds a use case's session config. */
    public void add(SessionConfig config) {
        configs.add(config);
    }
}
