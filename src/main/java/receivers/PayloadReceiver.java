package receivers;

/** Takes payloads as they arrive. */
public interface PayloadReceiver {
    /** Takes the payload. */
    void receive(payloads.Payload payload);
}
