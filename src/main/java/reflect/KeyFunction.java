/*
 * Dispatches invoke on kind to one of two computations over the handler: a dotted-name lookup in
 * the map held as the handler's target, or upper-bound erasure of a type parameter. The key must
 * be a String for kind 1 and an ErasureKey for kind 25, or the cast throws. Any other kind throws
 * NoBranchMatchedException.
 */
package reflect;

import app.bridge.PlatformHandler;
import attributes.TypeAttributes;
import descriptors.TypeParameterDescriptor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import typesystem.ErasureKey;
import typesystem.KotlinType;
import typesystem.TypeProjection;
import typesystem.TypeSubstitution;
import typesystem.TypeSubstitutor;

/** A function that PlatformHandler memoizes, picked by kind. */
public final class KeyFunction implements functions.Function {
    private final PlatformHandler handler;
    private final int kind;

    public KeyFunction(PlatformHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    /**
     * Kind 1 gives the state kept for a dotted name or for its nearest enclosing name, or null.
     * Kind 25 gives the erased upper bound of an ErasureKey's type parameter.
     */
    @Override
    public Object invoke(Object key) {
        switch (kind) {
            case 1:
                return stateFor((String) key);
            case 25:
                return erase((ErasureKey) key);
            default:
                throw new exceptions.NoBranchMatchedException(kind);
        }
    }

    private Object stateFor(String name) {
        // handler.target is cast to a Map, so it must hold the states keyed by name.
        Map states = (Map) handler.target;
        while (true) {
            // Each pass drops the last segment: for a.b.c it tries a.b.c, then a.b, then a, and
            // returns null if none of them has a state.
            Object state = states.get(name);
            int dot = name.lastIndexOf('.');
            if (state != null || dot < 0) {
                return state;
            }
            name = name.substring(0, dot);
        }
    }

    /**
     * Erases with the parameter marked visited. Type-parameter arguments of the bounds that are
     * not visited yet are mapped to their own erasures; the first collected bound is the result,
     * or the default type when there is none.
     */
    private Object erase(ErasureKey key) {
        TypeParameterDescriptor parameter = key.typeParameter();
        TypeAttributes attr = key.attr();
        // The visited set is copied, so marking this parameter never changes the caller's
        // attributes.
        Set visited = attr.visitedTypeParameters == null ? new HashSet() : new HashSet(attr.visitedTypeParameters);
        visited.add(parameter);
        TypeAttributes marked = new TypeAttributes(attr.defaultType, visited);
        HashMap erased = new HashMap();
        for (Object bound : parameter.getUpperBounds()) {
            for (Object argument : ((KotlinType) bound).getArguments()) {
                KotlinType type = ((TypeProjection) argument).getType();
                Object declaration = type == null ? null : type.getConstructor().getDeclarationDescriptor();
                // Skipping parameters already visited keeps erasure from looping on bounds that
                // refer back to themselves or to each other.
                if (declaration instanceof TypeParameterDescriptor && !visited.contains(declaration)) {
                    erased.put(type, new TypeProjection(
                        handler.getTypeWithAttributes((TypeParameterDescriptor) declaration, marked)));
                }
            }
        }
        // The bounds are substituted with the erasures found above and collected under the marked
        // attributes.
        Set types = handler.collectUpperBoundTypes(
            new TypeSubstitutor(new TypeSubstitution(erased)), parameter.getUpperBounds(), marked);
        // Only the first collected type is returned, in the set's iteration order.
        return types.isEmpty() ? handler.resolveDefaultType(attr) : types.iterator().next();
    }
}
