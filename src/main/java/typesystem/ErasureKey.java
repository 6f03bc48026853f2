package typesystem;

import attributes.TypeAttributes;
import descriptors.TypeParameterDescriptor;

/** A type parameter with the attributes it is erased under; a key for memoized erasures. */
public record ErasureKey(TypeParameterDescriptor typeParameter, TypeAttributes attr) {}
