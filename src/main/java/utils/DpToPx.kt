package utils

import android.content.res.Resources

/**
 * Density-independent pixels to pixels, with the system's display density.
 */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
