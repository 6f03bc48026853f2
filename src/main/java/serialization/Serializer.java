package serialization;

/** Turns values of one class into a serialized form. */
public interface Serializer {}
