package cutter

import android.view.ViewTreeObserver
import drataza.DrataZaImageView

/**
 * Builds the view's mask once its first layout has given it a size, then stops listening.
 */
class CutoutLayoutListener(private val view: DrataZaImageView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.updateMask()
    }
}
