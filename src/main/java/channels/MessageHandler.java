package channels;

/** Handles decoded messages. */
public interface MessageHandler {
    /** Handles the message and answers it through the reply. */
    void onMessage(Object message, results.ResultCallback reply);
}
