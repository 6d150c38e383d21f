package app.animation.keyframe;

import app.animation.Keyframe;

import java.util.List;

public final class IntegerKeyframeAnimation extends AnimatableKeyframeValue<Integer, Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int end = endValueOf(keyframe);
        return Math.round(lerp(keyframe.startValue, end, keyframeProgress));
    }
}
