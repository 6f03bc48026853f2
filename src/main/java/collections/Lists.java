/*
 * A bounds-checked get: for a three-element list, indexes 3 and -1 both give null, and so does a
 * stored null.
 */
package collections;

import java.util.List;

/** Helpers for lists. */
public final class Lists {
    /** Returns the element at the index, or null when the index is out of the list. */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
