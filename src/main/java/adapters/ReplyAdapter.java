/*
 * Stores the answer given to success in the wrapped reply handler's answer field, so a later
 * answer overwrites an earlier one. The kind code is only stored and is not read here.
 */
package adapters;

import replies.ReplyHandler;

/** Hands the decoded answer of a channel message to a reply handler. */
public final class ReplyAdapter implements results.ResultCallback {
    private final ReplyHandler handler;
    /** Which answer this adapts. */
    public final int kind;

    public ReplyAdapter(ReplyHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void success(Object answer) {
        handler.answer = answer;
    }
}
