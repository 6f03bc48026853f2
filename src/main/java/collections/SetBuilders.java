/*
 * build sets readOnly and returns the same set, so later add calls on it throw.
 */
package collections;

import builders.SetBuilder;

/** Ends the building of sets. */
public final class SetBuilders {
    /** Makes the set read-only and returns it. */
    public static SetBuilder build(SetBuilder builder) {
        builder.readOnly = true;
        return builder;
    }
}
