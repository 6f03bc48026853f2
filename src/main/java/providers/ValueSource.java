package providers;

/** Gives a value. */
public interface ValueSource {
    /** Returns the value. */
    Object get();
}
