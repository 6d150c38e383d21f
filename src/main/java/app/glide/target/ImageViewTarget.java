package app.glide.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A base class for loading images into {@link ImageView}s. Animatable resources are started
 * and stopped together with the target.
 *
 * @param <Z> The type of resource that this target will receive.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    public Animatable animatable;
    public abstract void setResource(Z resource);

    /**
     * Constructor accepting the view that will be wrapped.
     *
     * @param view The ImageView to wrap.
     */
    public ImageViewTarget(View view) {
        super(view);
    }

    @Override
    public final void onResourceReady(Object resource) {
        setResource((Z) resource);
        // Only an Animatable resource is kept, so onStart and onStop affect nothing else.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        animatable = null;
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        setResource(null);
        animatable = null;
        ((ImageView) view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Stops the previous animation before its reference is dropped. Otherwise it would keep
        // running with no way to stop it.
        if (animatable != null) {
            animatable.stop();
        }
        // The null resource is set first and the placeholder after it, so clearing does not wipe
        // the placeholder. onLoadCleared and onLoadFailed follow the same order.
        setResource(null);
        animatable = null;
        ((ImageView) view).setImageDrawable(placeholder);
    }

    @Override
    public final void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
}
