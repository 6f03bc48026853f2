/*
 * Through ClassValue, each class lazily gets its own CacheEntry, which starts empty.
 */
package cache;

/** Keeps one cache entry per Java class. */
public final class ClassCache extends ClassValue<CacheEntry> {
    @Override
    protected CacheEntry computeValue(Class<?> type) {
        return new CacheEntry();
    }
}
