package channels;

import java.nio.ByteBuffer;

/** Carries binary messages between the app and Dart, by channel name. */
public interface Messenger {
    /** Sends the message to Dart on the channel; the callback takes the answer. */
    void send(String channel, ByteBuffer message, dart.BinaryReply callback);

    /** Makes the handler take the messages that Dart sends on the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
