package app.platform

import android.os.Build

object PlatformInfo {
    /**
     * The Android SDK level the code runs on, or null where no Android framework is there.
     */
    object SdkVersion {
        val value: Int? = runCatching { Build.VERSION.SDK_INT }.getOrNull()
    }
}
