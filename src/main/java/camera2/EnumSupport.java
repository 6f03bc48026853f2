/*
 * Enum constants are kept as codes starting at 1. values(3) returns {1, 2, 3} and ordinal(3)
 * returns 2, so a code of 0 gives ordinal -1.
 */
package camera2;

/** Enums kept as int codes: the constants of an enum of n are 1 to n, in declaration order. */
public final class EnumSupport {
    /** Returns the codes 1 to count. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** Returns the ordinal of the code's constant. */
    public static int ordinal(int code) {
        return code - 1;
    }

    /** Returns the two texts joined. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
