/*
 * Holds shared Paint objects in static fields that are created lazily; only the black fill is
 * built here, and callers set up the other three themselves.
 */
package app.capture;

import android.graphics.Paint;

public final class PaintCache {
    public static Paint blackPaint;
    public static Paint clearPaint;
    public static Paint keyboardBackgroundPaint;
    public static Paint keyboardTextPaint;

    public static Paint getBlackPaint() {
        if (blackPaint == null) {
            blackPaint = new Paint();
            blackPaint.setStyle(Paint.Style.FILL);
            blackPaint.setColor(-16777216);
        }
        return blackPaint;
    }
}
