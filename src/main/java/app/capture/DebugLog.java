/*
 * Thin wrapper over android.util.Log. logError and logInfo always write under the fixed tag. The
 * other methods write only when the debug preference is on, and they tag output with the fixed tag
 * joined by a colon to the caller's subsystem name.
 */
package app.capture;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "UserX";

    /**
     * Read once when the class loads; if UserXPrefs has not been initialized by then, debug output
     * stays off for the life of the process even if the preference is set later.
     */
    public static final boolean debug = UserXPrefs.instance != null && UserXPrefs.instance.preferences != null && UserXPrefs.instance.preferences.getBoolean("DEBUG", false);

    public static void logError(final String msg) {
        Log.e(TAG, msg);
    }

    public static void logErrorThrowable(final String tag, final String msg, final Throwable t) {
        if (debug) Log.e(TAG + ":" + tag, msg, t);
    }

    public static void logThrowable(final String tag, final Throwable t) {
        if (debug) Log.e(TAG + ":" + tag, "", t);
    }

    public static void logInfo(final String msg) {
        Log.i(TAG, msg);
    }

    public static void logDebugError(final String tag, final String msg) {
        if (debug) {
            Log.e(TAG + ":" + tag, msg);
        }
    }

    public static void logDebugInfo(final String tag, final String msg) {
        if (debug) {
            Log.i(TAG + ":" + tag, msg);
        }
    }

    public static void logDebugWarning(final String tag, final String msg) {
        if (debug) {
            Log.w(TAG + ":" + tag, msg);
        }
    }
}
