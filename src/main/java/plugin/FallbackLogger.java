/*
 * Logger implementation that writes every message to System.out as its own line.
 */
package plugin;

/** A logger that prints each message on standard output. */
public class FallbackLogger implements logging.Logger {
    @Override
    public void logMessage(String message) {
        System.out.println(message);
    }
}
