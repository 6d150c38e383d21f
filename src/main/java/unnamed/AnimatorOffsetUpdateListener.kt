/*
 * On each frame, passes offset plus the animator's Float value times factor to owner.update;
 * offset 10, value 0.5 and factor 40 give 30.
 */
package unnamed

import android.animation.ValueAnimator

internal class AnimatorOffsetUpdateListener(
    private val animator: ValueAnimator,
    private val owner: AnimationTarget,
    private val offset: Int,
    private val factor: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = offset + (animator.animatedValue as Float) * factor
        owner.update(value)
    }
}
