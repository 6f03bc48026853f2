/*
 * An argument that fixes no type: it passes null to TypeProjection, so getType returns null, and
 * it keeps only the parameter it stands for.
 */
package typesystem;

import descriptors.TypeParameterDescriptor;

/** The argument "*": any type that the parameter allows. It has no single type. */
public final class StarProjection extends TypeProjection {
    /** The parameter this argument stands for. */
    public final TypeParameterDescriptor parameter;

    public StarProjection(TypeParameterDescriptor parameter) {
        super(null);
        this.parameter = parameter;
    }

    @Override
    public String toString() {
        return "*";
    }
}
