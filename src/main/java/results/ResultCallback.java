package results;

/** Takes the result of a call or the answer to a message. */
public interface ResultCallback {
    /** Takes the result. */
    void success(Object result);
}
