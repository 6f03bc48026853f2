package lazy;

/** A value that is computed when first asked for. */
public interface LazyValue {
    /** Returns the value, computing it on the first call. */
    Object getValue();
}
