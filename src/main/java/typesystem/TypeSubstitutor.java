/*
 * Rewrites a type by first looking up the whole type in the substitution, then recursing into its
 * flexible bounds or into each of its arguments, and copies the original's enhancement onto any
 * type it rebuilds. Types with no match are still rebuilt as new instances.
 */
package typesystem;

import java.util.ArrayList;

/** Applies a substitution to types, through their arguments and flexible bounds. */
public final class TypeSubstitutor {
    private final TypeSubstitution substitution;

    public TypeSubstitutor(TypeSubstitution substitution) {
        this.substitution = substitution;
    }

    /** Returns the substitution applied. */
    public TypeSubstitution getSubstitution() {
        return substitution;
    }

    /**
     * Returns the type with every part that the substitution maps replaced, keeping its
     * enhancement. The variance of the position is not checked in this model.
     */
    public KotlinType safeSubstitute(int variance, KotlinType type) {
        // A match returns the projection's type as it is, with no recursion and no enhancement
        // copy.
        Object replacement = substitution.get(type);
        if (replacement != null) {
            return ((TypeProjection) replacement).getType();
        }
        UnwrappedType unwrapped = type.unwrap();
        UnwrappedType result;
        if (unwrapped instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) unwrapped;
            // Both bounds must come back as simple types or the casts throw; when both resolve to
            // one instance, flexibleType returns that single simple type.
            result = TypeFactory.flexibleType((SimpleType) safeSubstitute(variance, flexible.lowerBound),
                (SimpleType) safeSubstitute(variance, flexible.upperBound));
        } else {
            ArrayList arguments = new ArrayList();
            for (Object argument : type.getArguments()) {
                // Star projections are kept as they are, because their type is null and recursing
                // into them would call unwrap on null.
                arguments.add(argument instanceof StarProjection ? argument
                    : new TypeProjection(safeSubstitute(variance, ((TypeProjection) argument).getType())));
            }
            result = TypeOps.replace((SimpleType) unwrapped, arguments, null, 2);
        }
        return TypeOps.inheritEnhancement(result, unwrapped);
    }
}
