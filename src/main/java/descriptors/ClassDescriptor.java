/*
 * A classifier descriptor for classes that adds nothing beyond the name it passes up.
 */
package descriptors;

/** A declared class. */
public class ClassDescriptor extends ClassifierDescriptor {
    public ClassDescriptor(String name) {
        super(name);
    }
}
