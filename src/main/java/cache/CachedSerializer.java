/*
 * Wraps one computed serializer in a final field so the cache can store it.
 */
package cache;

/** A computed serializer as the cache keeps it. */
public final class CachedSerializer {
    public final serialization.Serializer serializer;

    public CachedSerializer(serialization.Serializer serializer) {
        this.serializer = serializer;
    }
}
