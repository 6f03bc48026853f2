/*
 * Holds a constructor and its argument list exactly as given, with no copying or checks, and
 * prints them in source-like form.
 */
package typesystem;

import java.util.List;

/** A type written as a constructor with arguments, such as List<String>. */
public class SimpleType extends UnwrappedType {
    private final TypeConstructor constructor;
    private final List arguments;

    public SimpleType(TypeConstructor constructor, List arguments) {
        this.constructor = constructor;
        this.arguments = arguments;
    }

    @Override
    public TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public List getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        String name = String.valueOf(constructor.getDeclarationDescriptor());
        // The list's square brackets become angle brackets, so a List constructor with one star
        // argument prints List<*>, and a type with no arguments prints only its declaration, or
        // null when there is none.
        return arguments.isEmpty() ? name : name + arguments.toString().replace('[', '<').replace(']', '>');
    }
}
