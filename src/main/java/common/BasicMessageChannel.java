/*
 * Sends values to Dart over a named Messenger channel. send encodes the message with the codec,
 * and the binary answer is decoded with the same codec before it reaches the ResultCallback. The
 * task queue argument is ignored.
 */
package common;

import channels.MessageCodec;
import channels.Messenger;

/** A named channel that sends values to Dart through a codec. */
public final class BasicMessageChannel {
    private final Messenger messenger;
    public final String name;
    public final MessageCodec codec;

    /** The task queue is not used: messages are handled on the thread that brings them. */
    public BasicMessageChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sends the message; the reply takes Dart's decoded answer. */
    public void send(Object message, results.ResultCallback reply) {
        messenger.send(name, codec.encodeMessage(message), answer -> reply.success(codec.decodeMessage(answer)));
    }
}
