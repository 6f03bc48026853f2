/*
 * values stays null until the set is built. pendingProviders collects the sources added before
 * then, each at most once.
 */
package components;

import java.util.HashSet;
import java.util.Set;
import providers.ValueSource;

/** A set of values from several sources; sources added before it is built wait unresolved. */
public final class ProviderSet {
    /** The values, null until built. */
    public Set values;
    public final Set<ValueSource> pendingProviders = new HashSet<>();
}
