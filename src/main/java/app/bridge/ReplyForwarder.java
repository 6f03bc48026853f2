/*
 * Answers one binary message. success encodes the answer with the codec of the BasicMessageChannel
 * held as the handler's delegate and passes the bytes to the reply.
 */
package app.bridge;

import common.BasicMessageChannel;

/** Encodes a message handler's answer with the handler's channel codec and sends it back. */
public final class ReplyForwarder implements results.ResultCallback {
    private final PlatformHandler handler;
    private final dart.BinaryReply reply;

    public ReplyForwarder(PlatformHandler handler, dart.BinaryReply reply) {
        this.handler = handler;
        this.reply = reply;
    }

    @Override
    public void success(Object answer) {
        // The cast throws ClassCastException when the delegate is not a BasicMessageChannel.
        reply.reply(((BasicMessageChannel) handler.delegate).codec.encodeMessage(answer));
    }
}
