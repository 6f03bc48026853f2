/*
 * Connects a channel name on a Messenger to a MethodCallHandler. Every incoming binary message is
 * decoded with the JSON codec into a MethodCall. The handler gets a Result whose three methods
 * each encode one reply and send it back through that message's BinaryReply.
 */
package channels;

/** A named channel of method calls from Dart, coded as JSON. */
public final class MethodChannel {
    private final Messenger messenger;
    public final String name;
    private final JsonMethodCodec codec;

    /** Handles the calls that arrive on a channel. */
    public interface MethodCallHandler {
        /** Handles the call and answers it through the result. */
        void onMethodCall(MethodCall call, Result result);
    }

    /** Takes the answer to a method call. */
    public interface Result {
        /** Answers with a result. */
        void success(Object result);

        /** Answers with an error. */
        void error(String code, String message, Object details);

        /** Answers that the method is not known. */
        void notImplemented();
    }

    public MethodChannel(Messenger messenger, String name, JsonMethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Makes the handler take the calls on this channel; an unknown method gets an empty reply. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        // A decoded call and a new Result are made for each message, so each Result answers only
        // its own message. A message that fails to decode throws IllegalArgumentException before
        // the handler runs.
        messenger.setMessageHandler(name, (message, reply) -> handler.onMethodCall(codec.decodeMethodCall(message),
            new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(codec.encodeSuccessEnvelope(result));
                }

                @Override
                public void error(String code, String message, Object details) {
                    reply.reply(codec.encodeErrorEnvelope(code, message, details));
                }

                @Override
                public void notImplemented() {
                    // A null reply tells notImplemented apart from success(null), which is sent as
                    // the envelope [null].
                    reply.reply(null);
                }
            }));
    }
}
