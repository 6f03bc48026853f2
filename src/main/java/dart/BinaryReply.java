package dart;

import java.nio.ByteBuffer;

/** Takes the encoded answer to a binary message. */
public interface BinaryReply {
    /** Takes the answer; null when there is none. */
    void reply(ByteBuffer reply);
}
