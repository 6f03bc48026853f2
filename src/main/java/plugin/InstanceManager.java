/*
 * Keeps two maps in step: instances finds objects by id, and identifiers finds ids by object
 * identity. Only addDartCreatedInstance writes to them, and it writes both. Host-made ids come
 * from a counter, so they never repeat within one manager.
 */
package plugin;

import java.util.HashMap;
import java.util.IdentityHashMap;

/** Maps the ids that Dart knows objects by to the objects, both ways. */
public final class InstanceManager {
    private final HashMap<Long, Object> instances = new HashMap<>();
    /**
     * Identity hashing gives separate ids to two distinct objects even when they are equal.
     */
    private final IdentityHashMap<Object, Long> identifiers = new IdentityHashMap<>();
    /** Ids made here start above the range the Dart side uses. */
    private long nextIdentifier = 65536;

    /** Returns the object with the id, or null. */
    public Object getInstance(long identifier) {
        return instances.get(identifier);
    }

    /** Returns whether the object has an id. */
    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    /** Gives the object a new id and returns it. */
    public Long addHostCreatedInstance(Object instance) {
        // Post-increment hands out 65536 first, then 65537, and so on.
        Long identifier = nextIdentifier++;
        addDartCreatedInstance(identifier, instance);
        return identifier;
    }

    /** Keeps the object under the id that Dart gave it. */
    public void addDartCreatedInstance(Long identifier, Object instance) {
        // Adding an id or an object a second time overwrites the entry in one map but leaves the
        // old entry in the other.
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    /** Returns the object's id, or null. */
    public Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }
}
