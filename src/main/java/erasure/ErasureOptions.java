package erasure;

/** Options that a type-parameter erasure is set up with. */
public final class ErasureOptions {}
