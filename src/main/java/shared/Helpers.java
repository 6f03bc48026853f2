package shared;

/** Small helpers shared by several roles. */
public final class Helpers {
    /** Returns a builder that holds the two texts, one after the other. */
    public static StringBuilder concatBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
