/*
 * Mutable holder: kind is fixed at construction, and answer stays null until something assigns it.
 */
package replies;

/** Keeps Dart's answer to a message sent to it. */
public final class ReplyHandler {
    /** Which message is answered. */
    public final int kind;
    /** The answer, once it came. */
    public Object answer;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }
}
