package utils;

import android.graphics.PointF;

/**
 * Shared drawing helpers of the animation pieces.
 */
public final class Utils {

    // A scratch point that drawing code may reuse instead of allocating one per frame.
    public static final PointF point = new PointF();

    private Utils() {
    }
}
