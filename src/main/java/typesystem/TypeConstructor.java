/*
 * Pairs a classifier declaration with its ordered type parameters, which types read for their
 * constructor and SimpleType prints through the declaration.
 */
package typesystem;

import descriptors.ClassifierDescriptor;
import java.util.List;

/** The classifier a type is built from, with the type parameters it takes. */
public final class TypeConstructor {
    private final ClassifierDescriptor declaration;
    private final List parameters;

    public TypeConstructor(ClassifierDescriptor declaration, List parameters) {
        this.declaration = declaration;
        // The list is stored as given, and its order is the order that arguments follow; TypeUtils
        // casts each entry to TypeParameterDescriptor.
        this.parameters = parameters;
    }

    /** Returns the class or type parameter declared for this constructor, or null. */
    public ClassifierDescriptor getDeclarationDescriptor() {
        return declaration;
    }

    /** Returns the type parameters, in order. */
    public List getParameters() {
        return parameters;
    }
}
