package app.glide.target;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * A target that shows a loaded bitmap in an {@link android.widget.ImageView}.
 */
public final class ImageViewBitmapTarget extends ImageViewTarget {

    /**
     * Cast without a check: any non-Bitmap resource throws ClassCastException, while null passes
     * the cast.
     */
    @Override
    public final void setResource(Object resource) {
        ((ImageView) view).setImageBitmap((Bitmap) resource);
    }

    public ImageViewBitmapTarget(View view) {
        super(view);
    }
}
