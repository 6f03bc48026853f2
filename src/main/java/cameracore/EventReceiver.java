package cameracore;

/** Takes camera events. */
public interface EventReceiver {
    /** Takes the event. */
    void receive(Event event);
}
