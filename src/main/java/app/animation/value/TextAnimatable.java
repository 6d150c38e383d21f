/*
 * Text keyframe value whose createAnimatable wraps the inherited keyframes in a new
 * TextKeyframeAnimation, returned as a raw AnimatableKeyframeValue.
 */
package app.animation.value;

import app.animation.keyframe.AnimatableKeyframeValue;
import app.animation.keyframe.TextKeyframeAnimation;

import java.util.List;

public final class TextAnimatable extends AnimatableValueBase {

    @Override
    public final AnimatableKeyframeValue createAnimatable() {
        return new TextKeyframeAnimation((List) super.keyframes);
    }

    public TextAnimatable(int i, Object o) {
        super(i, o);
    }
}
