// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx;

import android.content.Context;

/**
 * The SDK's build-time settings. The recording server's address is the setting "userx.baseUrl" (a
 * system property, read on each call); the app's code names none, so unset it is empty and no
 * request leaves the device. Manual video recording is off unless the server turns it on.
 */
public final class ConfigFlags {
    public static final String BASE_URL_SETTING = "userx.baseUrl";

    private static String rootDir;

    private ConfigFlags() {
    }

    public static void init(Context context) {
        if (rootDir == null && context != null) {
            rootDir = context.getFilesDir().getAbsolutePath() + "/userx";
        }
    }

    public static String getBaseUrl(String apiKey) {
        return System.getProperty(BASE_URL_SETTING, "");
    }

    public static String getRootDir() {
        return rootDir;
    }

    /** The directory the session streams are written under (the same as the root directory). */
    public static String getStorageDir() {
        return rootDir;
    }

    public static float getDensity() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** No build-time defaults: recording follows the server's settings and the stored choices. */
    public static boolean isAutoStartEnabled() {
        return false;
    }

    public static boolean hasDefaultConfigs() {
        return false;
    }

    public static boolean isSaveVideoDefault() {
        return true;
    }

    public static boolean isManualVideoDefault() {
        return false;
    }

    public static boolean isSaveVideoAllowedByDefault() {
        return true;
    }

    public static boolean isStrictMode() {
        return false;
    }

    public static boolean isForced() {
        return false;
    }

    public static boolean getDefault() {
        return false;
    }
}
