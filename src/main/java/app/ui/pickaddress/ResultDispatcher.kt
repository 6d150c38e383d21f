/*
 * Routes a loaded Lottie composition by kind. For 0 it is stored as the activity's pending lift
 * composition for MapCameraListener, and for any other value it plays on the searching panel.
 * target must match kind, or the cast throws ClassCastException.
 */
package app.ui.pickaddress

import com.airbnb.lottie.LottieListener as E_2
import com.airbnb.lottie.LottieComposition as g_2
import android.animation.ValueAnimator
import com.privatix.taxiritm.ui.main.orderstate.panel.NewSearchingPanelFragment
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity

class ResultDispatcher(
    private val kind: Int,
    private val target: Any
) : E_2<g_2> {
    override fun onResult(result: g_2) {
        when (kind) {
            0 -> (target as PickAddressActivity).apply {
                PickAddressActivity.defaultZero.let {
                    pendingJobFirst = result
                }
            }

            else -> (target as NewSearchingPanelFragment).let {
                it
                    .binding
                    .animationView
                    .apply {
                        setComposition(result)

                        // Loops without end, unlike the single-play pin animations.
                        setRepeatCount(ValueAnimator.INFINITE)
                        playAnimation()
                        removeAllAnimatorListeners()
                    }
            }
        }
    }
}
