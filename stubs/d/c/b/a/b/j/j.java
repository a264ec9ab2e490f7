// Stand-in for the ads SDK (not the real SDK): only the members this app calls, under the names it calls them by.
package d.c.b.a.b.j;

import android.util.Log;

/**
 * Logging and argument checks.
 */
public final class j {
    private static final String TAG = "Ads";

    /** Logs an error with its cause. */
    public static void c(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /** Logs a message under a tag. */
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    /** A null reference fails with the message. */
    public static void a(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
