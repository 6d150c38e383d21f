package app.glide.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A target that shows a loaded drawable in an {@link android.widget.ImageView}.
 */
public final class ImageViewDrawableTarget extends ImageViewTarget {

    /**
     * Cast without a check: any non-Drawable resource throws ClassCastException, while null passes
     * and clears the drawable.
     */
    @Override
    public final void setResource(Object resource) {
        ((ImageView) view).setImageDrawable((Drawable) resource);
    }

    public ImageViewDrawableTarget(View view) {
        super(view);
    }
}
