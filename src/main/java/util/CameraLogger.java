/*
 * Sends debug and warning messages, with their tag, straight to the Android log.
 */
package util;

import android.util.Log;

/** The camera code's log. */
public final class CameraLogger {
    /** Logs a debug message. */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs a warning. */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
