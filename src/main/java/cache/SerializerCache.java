package cache;

/** Gives the serializer for a class. */
public interface SerializerCache {
    /** Returns the serializer for the class. */
    serialization.Serializer get(classes.ClassReference type);
}
