/*
 * Looks up replacements in the map it is given; no type class here overrides equals, so a key
 * matches only the very same type instance.
 */
package typesystem;

import java.util.Map;

/** Maps types, usually type-parameter types, to the projections that replace them. */
public final class TypeSubstitution {
    private final Map replacements;

    public TypeSubstitution(Map replacements) {
        this.replacements = replacements;
    }

    /** Returns the projection that replaces the type, or null when it is kept. */
    public Object get(KotlinType key) {
        return replacements.get(key);
    }
}
