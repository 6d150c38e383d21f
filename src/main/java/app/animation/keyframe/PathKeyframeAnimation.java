package app.animation.keyframe;

import android.graphics.PointF;

import app.animation.Keyframe;

import java.util.List;

/**
 * Moves a point along each keyframe's path: a cubic curve from the start to the end value whose
 * control points are the keyframe's startPoint and endPoint, taken relative to those values. A
 * keyframe without control points moves in a straight line.
 */
public final class PathKeyframeAnimation extends AnimatableKeyframeValue<PointF, PointF> {
    private final PointF point = new PointF();

    public PathKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF end = endValueOf(keyframe);
        PointF start = keyframe.startValue;
        if (keyframe.startPoint == null || keyframe.endPoint == null) {
            point.set(lerp(start.x, end.x, keyframeProgress), lerp(start.y, end.y, keyframeProgress));
            return point;
        }
        float t = keyframeProgress;
        float u = 1f - t;
        float a = u * u * u;
        float b = 3f * u * u * t;
        float c = 3f * u * t * t;
        float d = t * t * t;
        float cp1x = start.x + keyframe.startPoint.x;
        float cp1y = start.y + keyframe.startPoint.y;
        float cp2x = end.x + keyframe.endPoint.x;
        float cp2y = end.y + keyframe.endPoint.y;
        point.set(a * start.x + b * cp1x + c * cp2x + d * end.x, a * start.y + b * cp1y + c * cp2y + d * end.y);
        return point;
    }
}
