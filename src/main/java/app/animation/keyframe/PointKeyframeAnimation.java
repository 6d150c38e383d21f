package app.animation.keyframe;

import android.graphics.PointF;

import app.animation.Keyframe;

import java.util.List;

public final class PointKeyframeAnimation extends AnimatableKeyframeValue<PointF, PointF> {
    // Reused for every value, so a caller keeps a value only by copying it.
    private final PointF point = new PointF();

    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF end = endValueOf(keyframe);
        PointF start = keyframe.startValue;
        point.set(lerp(start.x, end.x, keyframeProgress), lerp(start.y, end.y, keyframeProgress));
        return point;
    }
}
