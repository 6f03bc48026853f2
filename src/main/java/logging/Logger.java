package logging;

/** Takes log messages. */
public interface Logger {
    /** Logs the message. */
    void logMessage(String message);
}
