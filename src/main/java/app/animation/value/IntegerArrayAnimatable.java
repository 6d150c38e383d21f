/*
 * Keyframe value whose createAnimatable wraps the inherited keyframes in a new
 * IntegerArrayKeyframeAnimation producing Integer; AnimatableTransform holds one as its opacity.
 */
package app.animation.value;

import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.IntegerArrayKeyframeAnimation;

import java.util.List;

public final class IntegerArrayAnimatable extends AnimatableValueBase {

    @Override
    public final AnimatableKeyframeValue<Integer, Integer> createAnimatable() {
        return new IntegerArrayKeyframeAnimation((List) super.keyframes);
    }

    public IntegerArrayAnimatable(int i, Object o) {
        super(i, o);
    }
}
