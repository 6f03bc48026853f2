/*
 * Wraps a type used as an argument; the type may be null, as StarProjection passes, and toString
 * then prints null.
 */
package typesystem;

/** A type given as an argument of another type. */
public class TypeProjection {
    private final KotlinType type;

    public TypeProjection(KotlinType type) {
        this.type = type;
    }

    /** Returns the argument's type. */
    public KotlinType getType() {
        return type;
    }

    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
