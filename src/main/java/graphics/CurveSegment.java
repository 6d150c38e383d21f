/*
 * Holds a vertex and two control points as PointF values; toString prints all three with two
 * decimals.
 */
package graphics;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class CurveSegment {

    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    /**
     * Keeps the given PointF references, so later changes to those points show in this segment.
     */
    public CurveSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    /**
     * Starts all three points at 0,0 with objects of its own.
     */
    public CurveSegment() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    /**
     * String.format uses the default locale, so some locales print a comma as the decimal
     * separator, e.g. 1,50 instead of 1.50.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public final String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x, vertex.y,
                controlPoint1.x, controlPoint1.y,
                controlPoint2.x, controlPoint2.y);
    }
}
