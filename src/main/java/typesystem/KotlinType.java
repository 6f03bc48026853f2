package typesystem;

import java.util.List;

/** A type: a constructor applied to type arguments. */
public abstract class KotlinType {
    /** Returns the type's constructor. */
    public abstract TypeConstructor getConstructor();

    /** Returns the type's arguments, one projection per parameter of the constructor. */
    public abstract List getArguments();

    /** Returns the type itself as a simple or flexible type. */
    public abstract UnwrappedType unwrap();
}
