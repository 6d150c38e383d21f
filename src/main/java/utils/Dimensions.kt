package utils

import android.content.res.Resources

/**
 * This many density-independent pixels in pixels, rounded down.
 */
val Int.dpAsPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
