/*
 * Integer keyframe value; each createAnimatable call wraps the keyframes stored by
 * AnimatableValueBase in a fresh IntegerKeyframeAnimation.
 */
package app.animation.value;

import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.IntegerKeyframeAnimation;

import java.util.List;

public final class IntegerAnimatable extends AnimatableValueBase {

    @Override
    public final AnimatableKeyframeValue<Integer, Integer> createAnimatable() {
        return new IntegerKeyframeAnimation((List) super.keyframes);
    }

    /**
     * Passes both arguments unchanged to AnimatableValueBase.
     */
    public IntegerAnimatable(int i, Object o) {
        super(i, o);
    }
}
