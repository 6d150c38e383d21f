/*
 * Target base that reports Integer.MIN_VALUE as width and height, which Glide treats as the
 * original size, and keeps the Request given to it. The clear, fail and lifecycle callbacks do
 * nothing, leaving resource delivery and load start to subclasses.
 */
package app.glide.target;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.Drawable;

/**
 * A base target that always asks for the original size.
 *
 * @param <T> The type of resource this target will receive.
 */
public abstract class SizedTarget<T> implements Target<T> {
    public final int overrideWidth;
    public final int overrideHeight;

    public Request request;

    public SizedTarget() {
        // Integer.MIN_VALUE stands for the original size
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        overrideWidth = Integer.MIN_VALUE;
        overrideHeight = Integer.MIN_VALUE;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {}

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // The size is reported at once on the caller's thread, so no callback is kept and
        // removeCallback has nothing to remove.
        cb.onSizeReady(overrideWidth, overrideHeight);
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onStop() {

    }
}
