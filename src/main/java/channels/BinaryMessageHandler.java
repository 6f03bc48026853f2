package channels;

import java.nio.ByteBuffer;

/** Handles the binary messages that arrive on a channel. */
public interface BinaryMessageHandler {
    /** Handles the message and answers it through the reply. */
    void handleMessage(ByteBuffer message, dart.BinaryReply reply);
}
