/*
 * Stateless static helpers: one joins two strings in a new builder, and the other decodes a
 * brightness name.
 */
package shared;

/** Small helpers shared by several roles. */
public final class Helpers {
    /** Returns a builder that holds the two texts, one after the other. */
    public static StringBuilder concatBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Returns 1 for "Brightness.light" and 2 for "Brightness.dark"; any other name throws. */
    public static int parseBrightness(String encodedName) {
        // Matching is exact and case-sensitive; a null name makes the switch throw
        // NullPointerException.
        switch (encodedName) {
            case "Brightness.light":
                return 1;
            case "Brightness.dark":
                return 2;
            default:
                throw new IllegalArgumentException("No such Brightness: " + encodedName);
        }
    }
}
