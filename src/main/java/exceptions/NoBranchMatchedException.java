/*
 * The exception is unchecked and its message carries the unmatched int; for example, 7 gives "No
 * branch matched 7".
 */
package exceptions;

/** Thrown when a value matches none of the branches written for it. */
public class NoBranchMatchedException extends RuntimeException {
    public NoBranchMatchedException(int value) {
        super("No branch matched " + value);
    }
}
