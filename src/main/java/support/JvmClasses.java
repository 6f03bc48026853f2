/*
 * Delegates to the reference's jClass and returns its result unchanged.
 */
package support;

import classes.ClassReference;

/** Helpers for class references. */
public final class JvmClasses {
    /** Returns the Java class that the reference names. */
    public static Class<?> javaClassOf(ClassReference reference) {
        return reference.jClass();
    }
}
