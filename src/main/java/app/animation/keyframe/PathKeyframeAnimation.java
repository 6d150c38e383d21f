package app.animation.keyframe;

import android.graphics.Path;
import android.graphics.PointF;

import app.animation.Keyframe;
import app.animation.content.PathModifier;
import app.animation.model.ShapeData;

import graphics.CurveSegment;

import java.util.List;

/**
 * Animates an outline into a Path: the shape between the keyframe's start and end shapes is
 * passed through the path modifiers in order, then drawn as a move to its first point and one
 * cubic curve per segment, closed when the shape is.
 */
public final class PathKeyframeAnimation extends AnimatableKeyframeValue<ShapeData, Path> {
    private final ShapeData shape = new ShapeData();
    private final Path path = new Path();
    public List<PathModifier> pathModifiers;

    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData end = endValueOf(keyframe);
        shape.interpolateBetween(keyframe.startValue, end, keyframeProgress);
        ShapeData modified = shape;
        if (pathModifiers != null) {
            for (int i = pathModifiers.size() - 1; i >= 0; i--) {
                modified = pathModifiers.get(i).modifyPath(modified);
            }
        }
        path.reset();
        PointF start = modified.initialPoint;
        path.moveTo(start.x, start.y);
        for (CurveSegment curve : modified.curves) {
            path.cubicTo(curve.controlPoint1.x, curve.controlPoint1.y, curve.controlPoint2.x, curve.controlPoint2.y,
                    curve.vertex.x, curve.vertex.y);
        }
        if (modified.closed) {
            path.close();
        }
        return path;
    }
}
