package app.animation.keyframe;

import app.animation.Keyframe;

import java.util.List;

/**
 * Values that can't be blended, such as text: each keyframe holds its start value until it ends.
 */
public final class TextKeyframeAnimation extends AnimatableKeyframeValue<Object, Object> {

    public TextKeyframeAnimation(List<Keyframe<Object>> keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe<Object> keyframe, float keyframeProgress) {
        return keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }
}
