/*
 * SizeF2 keyframe value; each createAnimatable call wraps the inherited keyframes in a new
 * VectorKeyframeAnimation. AnimatableTransform uses one for scale.
 */
package app.animation.value;

import app.animation.SizeF2;
import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.VectorKeyframeAnimation;

import java.util.List;

public final class VectorAnimatable extends AnimatableValueBase {

    @Override
    public final AnimatableKeyframeValue<SizeF2, SizeF2> createAnimatable() {
        return new VectorKeyframeAnimation((List) super.keyframes);
    }

    public VectorAnimatable(int i, Object o) {
        super(i, o);
    }
}
