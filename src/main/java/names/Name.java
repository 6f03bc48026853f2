/*
 * Immutable wrapper around a declaration name's text, which asString returns unchanged.
 */
package names;

/** A simple name of a declaration. */
public final class Name {
    private final String name;

    public Name(String name) {
        this.name = name;
    }

    /** Returns the name's text. */
    public String asString() {
        return name;
    }
}
