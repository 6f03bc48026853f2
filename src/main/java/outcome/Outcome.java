/*
 * Immutable pair of a result code and a value, where code zero marks success.
 */
package outcome;

/** The outcome of a capture: code 0 with a value, or an error code. */
public final class Outcome {
    public final int code;
    public final Object value;

    public Outcome(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
