/*
 * Builds the spinning Lottie view shown by the pull-to-refresh layout: an endlessly looping
 * animation taken from the layout, sized 48dp, on a white circle with elevation. Each call creates
 * a new view.
 */
package app.refresh

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout
import unnamed.BaseSwipeRefreshLayout

/**
 * Implements () -> LottieAnimationView, so it can be handed over wherever a view factory function is expected.
 */
internal class RefreshIndicatorFactory(
    private val layout: LottieSwipeRefreshLayout,
    private val context: Context
) : () -> LottieAnimationView {
    override fun invoke(): LottieAnimationView {
        return LottieAnimationView(context).also { refreshingImage ->
            val animRes = layout.animationResId

            // A value of -1 means no animation was resolved, so construction fails at once rather
            // than showing an empty indicator.
            if (animRes == -1) {
                throw IllegalStateException("Could not resolve an animation for your pull to refresh layout")
            }

            refreshingImage.setAnimation(animRes)
            refreshingImage.repeatCount = LottieDrawable.INFINITE

            // 48dp is converted with the display density, for example to 96px at density 2.0.
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                context.resources.displayMetrics
            ).toInt()
            refreshingImage.layoutParams = BaseSwipeRefreshLayout.LayoutParams(ViewGroup.LayoutParams(size, size))

            val shadowRadius = 2 * context.resources.displayMetrics.density
            val backgroundCircle = ShapeDrawable(OvalShape()).apply {
                paint.apply {
                    color = 0xFFFFFFFF.toInt()
                }
            }
            // The elevation is twice the 2dp shadow radius, so 4dp, which is 8px at density 2.0.
            ViewCompat.setElevation(refreshingImage, shadowRadius * 2)
            refreshingImage.background = backgroundCircle
        }
    }
}
