package app.glide.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A target that loads into a view: it asks for the view's laid-out size, waiting for the next
 * layout when the view has none yet.
 *
 * @param <T> The type of the view.
 * @param <Z> The type of resource that this target will receive.
 */
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    public final T view;
    public Request request;
    public final List<SizeReadyCallback> pendingCallbacks = new ArrayList<>();
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ViewTarget(View view) {
        this.view = (T) view;
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            cb.onSizeReady(view.getWidth(), view.getHeight());
            return;
        }
        if (pendingCallbacks.isEmpty()) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                        return;
                    }
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    layoutListener = null;
                    List<SizeReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
                    pendingCallbacks.clear();
                    for (SizeReadyCallback callback : callbacks) {
                        callback.onSizeReady(view.getWidth(), view.getHeight());
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        pendingCallbacks.add(cb);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        pendingCallbacks.remove(cb);
        if (pendingCallbacks.isEmpty() && layoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
