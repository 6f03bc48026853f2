/*
 * Builds a copy of a simple type that keeps its constructor and has a star projection for each
 * constructor parameter, in parameter order.
 */
package support;

import java.util.ArrayList;
import typesystem.SimpleType;
import typesystem.StarProjection;
import typesystem.TypeOps;

/** Helpers for types. */
public final class TypeUtils {
    /** Returns the type with a star projection for each of its constructor's parameters. */
    public static SimpleType replaceArgumentsWithStarProjections(SimpleType type) {
        ArrayList arguments = new ArrayList();
        // Each parameter is cast to TypeParameterDescriptor, so a constructor that lists anything
        // else throws ClassCastException.
        for (Object parameter : type.getConstructor().getParameters()) {
            arguments.add(new StarProjection((descriptors.TypeParameterDescriptor) parameter));
        }
        return TypeOps.replace(type, arguments, null, 2);
    }
}
