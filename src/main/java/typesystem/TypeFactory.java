/*
 * Builds a flexible type from two bounds, and collapses to the lower bound when both are the same
 * instance, which is compared by identity, not by equals.
 */
package typesystem;

/** Makes types. */
public final class TypeFactory {
    /** Returns the flexible type between the bounds, or the bound itself when both are one. */
    public static UnwrappedType flexibleType(SimpleType lowerBound, SimpleType upperBound) {
        return lowerBound == upperBound ? lowerBound : new FlexibleType(lowerBound, upperBound);
    }
}
