/*
 * Keyframe value whose createAnimatable wraps the inherited keyframes in a new
 * PathKeyframeAnimation, returned as a raw AnimatableKeyframeValue.
 */
package app.animation.value;

import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.PathKeyframeAnimation;

import java.util.List;

public final class GradientAnimatable extends AnimatableValueBase {

    @Override
    public final AnimatableKeyframeValue createAnimatable() {
        return new PathKeyframeAnimation((List) super.keyframes);
    }

    public GradientAnimatable(int i, Object o) {
        super(i, o);
    }
}
