package com.renvorix.taxiritm.uikit.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

/**
 * The map's pin drawn over the screen centre: a bottom part (its base) under a top part (the
 * head), each a Lottie composition that its observer stores once loaded
 * (app.ui2.PinScreenTopObserver / PinScreenBottomObserver).
 */
class PinScreenOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    var topState: LottieComposition? = null

    @JvmField
    var bottomState: LottieComposition? = null

    private val bottomView = LottieAnimationView(context)
    private val topView = LottieAnimationView(context)

    init {
        addView(bottomView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(topView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows the parts loaded so far and plays them from the start (the map calls it on start and
     * when the overlay is attached).
     */
    fun playPin() {
        bottomState?.let {
            bottomView.setComposition(it)
            bottomView.playAnimation()
        }
        topState?.let {
            topView.setComposition(it)
            topView.playAnimation()
        }
    }
}
