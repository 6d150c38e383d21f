package app.capture;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;

import pro.userx.server.model.request.ScreenOrientation;

/**
 * Facts about the app and the device the recorder stamps on what it records.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static long getVersionCode(Context context) {
        if (context == null) {
            return 0L;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static ScreenOrientation getScreenOrientation(Context context) {
        if (context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ScreenOrientation.LANDSCAPE;
        }
        return ScreenOrientation.PORTRAIT;
    }

    /**
     * Whether two names denote the same screen; two nulls are the same.
     */
    public static boolean isSame(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
