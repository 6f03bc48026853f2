/*
 * Fails with IllegalStateException unless the calling thread's looper is the main looper; a thread
 * that has no looper fails too.
 */
package util;

import android.os.Looper;

/** Thread checks. */
public final class Threads {
    /** Throws IllegalStateException when not called on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
