package app.animation.keyframe;

import app.animation.Keyframe;

import java.util.List;

/**
 * Animates packed ARGB colors: each of the four 8-bit channels moves on its own.
 */
public final class IntegerArrayKeyframeAnimation extends AnimatableKeyframeValue<Integer, Integer> {

    public IntegerArrayKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int end = endValueOf(keyframe);
        int start = keyframe.startValue;
        int result = 0;
        for (int shift = 24; shift >= 0; shift -= 8) {
            int channel = Math.round(lerp(start >>> shift & 0xff, end >>> shift & 0xff, keyframeProgress));
            result |= (channel & 0xff) << shift;
        }
        return result;
    }
}
