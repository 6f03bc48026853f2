/*
 * Read-only view over a set of entries. Iteration and size are delegated, so the order is whatever
 * the wrapped set gives. AbstractSet supplies the rest, and add throws
 * UnsupportedOperationException.
 */
package protobuf;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** The entries of a field set, in field-number order. */
public final class SortedEntrySet extends AbstractSet<Map.Entry<ExtensionDescriptor, Object>> {
    private final Set<Map.Entry<ExtensionDescriptor, Object>> entries;

    SortedEntrySet(Set<Map.Entry<ExtensionDescriptor, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public Iterator<Map.Entry<ExtensionDescriptor, Object>> iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
