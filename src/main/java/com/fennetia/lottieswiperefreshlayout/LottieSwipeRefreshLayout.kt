/*
 * A swipe-refresh layout whose indicator is a Lottie animation. RefreshIndicatorFactory creates
 * the view lazily, init adds it as a child, startRefreshing plays it and stopRefreshing pauses it.
 * animationResId comes from the first styled attribute. Listeners on the base class are registered
 * after the view is added.
 */
package com.fennetia.lottieswiperefreshlayout

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import app.favorites.support.MultiActionHandler
import app.refresh.R
import app.refresh.RefreshIndicatorFactory
import app.ui.callbacks.FragmentActionInvoker
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty as G_2
import com.airbnb.lottie.model.KeyPath as e_2
import com.airbnb.lottie.value.LottieValueCallback as c_2
import unnamed.BaseSwipeRefreshLayout

class LottieSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    BaseSwipeRefreshLayout(context, attrs, 0) {

    /**
     * Stays -1 when the attribute is not set.
     */
    public var animationResId: Int = -1

    /**
     * First accessed in init through addView, so the view exists before any refresh call.
     */
    private val lottieViewLazy: Lazy<LottieAnimationView> =
        lazy(RefreshIndicatorFactory(this, context))

    fun getLottieAnimationView(): LottieAnimationView {
        return lottieViewLazy.value
    }

    init {

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LottieSwipeRefreshLayout,
            0, 0
        ).apply {
            // Index 0 of the LottieSwipeRefreshLayout styleable. Falls back to -1 when it is
            // absent.
            animationResId = getResourceId(0, -1)
            addView(getLottieAnimationView())
            // The TypedArray must be recycled after reading and is not used afterwards.
            recycle()
        }
        refreshListeners.add(MultiActionHandler(2, this))
        offsetListeners.add(FragmentActionInvoker(1, this))
    }

    override fun startRefreshing() {
        super.startRefreshing()
        getLottieAnimationView().playAnimation()
    }

    override fun stopRefreshing() {
        super.stopRefreshing()
        // Pausing keeps the current frame instead of resetting the animation.
        getLottieAnimationView().pauseAnimation()
    }

    /**
     * Each call adds another value callback for the same key path and property.
     */
    fun setColorSchemeResources(color: Int) {

        // The parameter is a color resource id, resolved below. SRC_ATOP keeps each layer's alpha
        // and replaces its color.
        @Suppress("NAME_SHADOWING")
        val color = ContextCompat.getColor(context, color)
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        val colorFilterValueCallback: c_2<ColorFilter> = c_2(colorFilter)

        // Tint every layer of the animation
        getLottieAnimationView().addValueCallback(
            e_2("**"),
            G_2.COLOR_FILTER,
            colorFilterValueCallback
        )
    }

}
