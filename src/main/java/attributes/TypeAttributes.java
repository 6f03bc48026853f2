/*
 * Carries two final references through type erasure: the simple type to fall back to, and the set
 * of type parameters already visited.
 */
package attributes;

import java.util.Set;

/** What a type erasure works under: the fallback type and the type parameters already visited. */
public final class TypeAttributes {
    public final typesystem.SimpleType defaultType;
    public final Set visitedTypeParameters;

    public TypeAttributes(typesystem.SimpleType defaultType, Set visitedTypeParameters) {
        this.defaultType = defaultType;
        this.visitedTypeParameters = visitedTypeParameters;
    }
}
