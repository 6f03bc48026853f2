/*
 * A LinkedHashSet whose add works until readOnly is set, as SetBuilders.build does. After that,
 * add throws UnsupportedOperationException and leaves the set unchanged.
 */
package builders;

import java.util.LinkedHashSet;

/** A set in insertion order that is filled until it is built, and read-only after that. */
public final class SetBuilder extends LinkedHashSet {
    /** Set when the set is built. */
    public boolean readOnly;

    /** Adds the element; fails once the set is built. */
    @Override
    public boolean add(Object element) {
        if (readOnly) {
            throw new UnsupportedOperationException("The set is built.");
        }
        return super.add(element);
    }
}
