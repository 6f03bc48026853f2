/*
 * One slot per class holding a soft reference that starts empty; volatile lets other threads see a
 * replaced reference.
 */
package cache;

import java.lang.ref.SoftReference;

/** The softly held cached value of one class; the reference is empty until it is computed. */
public final class CacheEntry {
    public volatile SoftReference reference = new SoftReference<>(null);
}
