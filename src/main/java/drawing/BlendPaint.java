/*
 * A Paint that can be built with a Porter-Duff transfer mode, clamps alpha into 0–255 on every
 * Android version, and ignores setTextLocales calls.
 */
package drawing;

import utils.Utils;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class BlendPaint extends Paint {

    public BlendPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so paints made with a mode are antialiased.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int a) {
        // Below API 30 the clamped alpha is written into the color's top byte.
        if (Build.VERSION.SDK_INT < 30) {
            PointF point = Utils.point;
            // Masking with 0xffffff keeps the RGB bits; e.g. a = 300 clamps to 255 and a = -5
            // clamps to 0 before the shift.
            setColor(getColor() & 0xffffff |
                    (Math.max(0, Math.min(255, a)) << 24));
        } else {
            PointF point = Utils.point;
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
    }

    /**
     * Uses Paint's defaults, with no transfer mode set.
     */
    public BlendPaint() {
    }

    public BlendPaint(int flags) {
        super(flags);
    }

}
