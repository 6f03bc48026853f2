/*
 * Lazily creates one Handler bound to the main looper; synchronized keeps concurrent first calls
 * from creating two.
 */
package looper;

import android.os.Handler;
import android.os.Looper;

/** The shared handler of the main thread. */
public final class MainThreadHandler {
    private static Handler instance;

    /** Returns the handler, made on the first call. */
    public static synchronized Handler getInstance() {
        if (instance == null) {
            instance = new Handler(Looper.getMainLooper());
        }
        return instance;
    }
}
