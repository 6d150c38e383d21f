package app.glide.target;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.drawable.Drawable;

/**
 * A target that receives a loaded resource and the callbacks of its load.
 *
 * @param <R> The type of the resource that will be received by this target.
 */
public interface Target<R> extends LifecycleListener {

    void removeCallback(SizeReadyCallback cb);

    /**
     * Implementations report the size through cb. SizedTarget answers at once with
     * Integer.MIN_VALUE for both sides.
     */
    void getSize(SizeReadyCallback cb);

    void onResourceReady(Object resource);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void setRequest(Request request);

    Request getRequest();
}
