/*
 * The base of class and type parameter descriptors: it holds the declared name, which toString
 * returns unchanged.
 */
package descriptors;

/** A declared classifier: a class or a type parameter. */
public abstract class ClassifierDescriptor {
    /** The declared name. */
    public final String name;

    protected ClassifierDescriptor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
