/*
 * Holds a type parameter's name through ClassifierDescriptor, its position in the declaration, and
 * a list of upper bounds. getUpperBounds hands out the field itself rather than a copy, so every
 * holder sees bounds that any caller adds.
 */
package descriptors;

import java.util.ArrayList;
import java.util.List;

/** A declared type parameter with its position and upper bounds. */
public class TypeParameterDescriptor extends ClassifierDescriptor {
    private final int index;
    private final List upperBounds = new ArrayList();

    public TypeParameterDescriptor(String name, int index) {
        super(name);
        this.index = index;
    }

    /** Returns the parameter's position in its declaration. */
    public int getIndex() {
        return index;
    }

    /** Returns the upper bounds; the list can be added to while the declaration is built. */
    public List getUpperBounds() {
        return upperBounds;
    }
}
