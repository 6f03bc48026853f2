/*
 * A Collection reports its real size. Any other iterable gets the caller's default, without being
 * iterated.
 */
package collections;

import java.util.Collection;

/** Helpers for iterables. */
public final class Iterables {
    /** Returns the size of a collection, or the default for any other iterable. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
