package app.animation.keyframe;

import app.animation.Keyframe;
import app.animation.SizeF2;

import java.util.List;

/**
 * Animates a two-axis scale.
 */
public final class VectorKeyframeAnimation extends AnimatableKeyframeValue<SizeF2, SizeF2> {
    private final SizeF2 size = new SizeF2();

    public VectorKeyframeAnimation(List<Keyframe<SizeF2>> keyframes) {
        super(keyframes);
    }

    @Override
    public SizeF2 getValue(Keyframe<SizeF2> keyframe, float keyframeProgress) {
        SizeF2 end = endValueOf(keyframe);
        SizeF2 start = keyframe.startValue;
        size.width = lerp(start.width, end.width, keyframeProgress);
        size.height = lerp(start.height, end.height, keyframeProgress);
        return size;
    }
}
