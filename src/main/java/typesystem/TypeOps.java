/*
 * Rebuilds a simple type around its constructor with a new argument list, and copies the
 * enhancement field from an origin type onto a new type.
 */
package typesystem;

import java.util.List;

/** Operations that make new types out of old ones. */
public final class TypeOps {
    /**
     * Returns a new type with the constructor of the given one and the new arguments, without its
     * enhancement. This model keeps no annotations, so the last two parameters are not used.
     */
    public static SimpleType replace(SimpleType type, List arguments, Object annotations, int defaults) {
        return new SimpleType(type.getConstructor(), arguments);
    }

    /** Gives the type the enhancement of the origin and returns it. */
    public static UnwrappedType inheritEnhancement(UnwrappedType type, UnwrappedType origin) {
        // The target is changed in place and returned, so the caller's object and the result are
        // one and the same.
        type.enhancement = origin.enhancement;
        return type;
    }
}
