package app.graphics;

import android.graphics.Bitmap;

/**
 * Makes bitmaps of a given size for screen captures.
 */
public final class BitmapFactoryUtils {
    private BitmapFactoryUtils() {
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
