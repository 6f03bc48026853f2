/*
 * Adds a mutable enhancement field to types that are already unwrapped, so unwrap simply returns
 * the object itself.
 */
package typesystem;

/** A type that is simple or flexible, with the enhancement it carries, if any. */
public abstract class UnwrappedType extends KotlinType {
    /** The enhanced form of this type, or null. */
    public KotlinType enhancement;

    @Override
    public UnwrappedType unwrap() {
        return this;
    }
}
