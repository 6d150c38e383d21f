package dimens

import android.content.res.Resources

/**
 * Density-independent pixels to whole pixels (rounded), with the system's display density.
 */
fun Int.dpToPx(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)
