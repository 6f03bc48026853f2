/*
 * Models a type by a pair of simple bounds, and answers constructor and argument queries from the
 * lower bound alone.
 */
package typesystem;

import java.util.List;

/** A type known only to lie between a lower and an upper bound. */
public class FlexibleType extends UnwrappedType {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public FlexibleType(SimpleType lowerBound, SimpleType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /** Returns the lower bound's constructor. */
    @Override
    public TypeConstructor getConstructor() {
        return lowerBound.getConstructor();
    }

    /** Returns the lower bound's arguments. */
    @Override
    public List getArguments() {
        return lowerBound.getArguments();
    }

    @Override
    public String toString() {
        // Prints both bounds in parentheses, so List<Any> and MutableList<Any> print as
        // (List<Any>..MutableList<Any>), the form the erasure test checks.
        return "(" + lowerBound + ".." + upperBound + ")";
    }
}
