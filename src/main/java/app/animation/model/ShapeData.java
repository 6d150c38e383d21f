package app.animation.model;

import android.graphics.PointF;

import graphics.CurveSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * An outline: a start point followed by cubic curve segments, optionally closed.
 */
public final class ShapeData {
    public final List<CurveSegment> curves;
    public final PointF initialPoint;
    public boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveSegment> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        this(new PointF(), false, new ArrayList<CurveSegment>());
    }

    /**
     * Sets this shape to the one at fraction between start and end, point by point; the curve
     * count follows the shorter of the two.
     */
    public void interpolateBetween(ShapeData start, ShapeData end, float fraction) {
        closed = start.closed || end.closed;
        int count = Math.min(start.curves.size(), end.curves.size());
        while (curves.size() < count) {
            curves.add(new CurveSegment());
        }
        while (curves.size() > count) {
            curves.remove(curves.size() - 1);
        }
        lerp(initialPoint, start.initialPoint, end.initialPoint, fraction);
        for (int i = 0; i < count; i++) {
            CurveSegment from = start.curves.get(i);
            CurveSegment to = end.curves.get(i);
            CurveSegment curve = curves.get(i);
            lerp(curve.controlPoint1, from.controlPoint1, to.controlPoint1, fraction);
            lerp(curve.controlPoint2, from.controlPoint2, to.controlPoint2, fraction);
            lerp(curve.vertex, from.vertex, to.vertex, fraction);
        }
    }

    private static void lerp(PointF out, PointF from, PointF to, float fraction) {
        out.set(from.x + fraction * (to.x - from.x), from.y + fraction * (to.y - from.y));
    }
}
