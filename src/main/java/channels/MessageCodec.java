package channels;

import java.nio.ByteBuffer;

/** Turns messages into bytes and back. */
public interface MessageCodec {
    /** Returns the encoded message; null encodes as null. */
    ByteBuffer encodeMessage(Object message);

    /** Returns the decoded message; null decodes as null. */
    Object decodeMessage(ByteBuffer message);
}
