package app.animation.keyframe;

import app.animation.Keyframe;

import java.util.List;

public final class FloatKeyframeAnimation extends AnimatableKeyframeValue<Float, Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        float end = endValueOf(keyframe);
        return lerp(keyframe.startValue, end, keyframeProgress);
    }
}
