/*
 * On each frame, reads the animator's Float value, scales it by factor and passes it to
 * owner.update; for example, 0.5 with factor 200 gives 100.
 */
package unnamed

import android.animation.ValueAnimator

internal class AnimatorFloatUpdateListener(
    private val animator: ValueAnimator,
    private val owner: AnimationTarget,
    private val factor: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animator.animatedValue as Float
        owner.update(value * factor)
    }
}
