// Stand-in for the Dart side of the Flutter engine, which cannot run here.
package dart;

import channels.BinaryMessageHandler;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes what the app sends to Dart, by channel, and answers with no value; sends messages from
 * Dart to the handlers that the app set and gives back their replies.
 */
public class DartExecutor implements channels.Messenger {
    /** What the app sent, by channel, in order. */
    public final Map<String, List<ByteBuffer>> received = new HashMap<>();
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        received.computeIfAbsent(channel, name -> new ArrayList<>()).add(message);
        // Replies at once, before send returns, whereas with the Flutter engine the reply comes
        // later from Dart.
        callback.reply(null);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        handlers.put(channel, handler);
    }

    /** Sends a message from Dart on the channel and returns the app's reply. */
    public ByteBuffer sendToApp(String channel, ByteBuffer message) {
        ByteBuffer[] reply = new ByteBuffer[1];
        handlers.get(channel).handleMessage(message, answer -> reply[0] = answer);
        return reply[0];
    }
}
