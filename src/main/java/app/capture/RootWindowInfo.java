package app.capture;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

/**
 * One root window of the app: its root view, its frame on screen and its layout parameters.
 * bounds is the frame and rootView the view, under the names their readers use.
 */
public final class RootWindowInfo {
    public final View view;
    public final View rootView;
    public final Rect frame;
    public final Rect bounds;
    public final WindowManager.LayoutParams layoutParams;
    public final WindowManager.LayoutParams params;

    public RootWindowInfo(View view, Rect frame, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.rootView = view;
        this.frame = frame;
        this.bounds = frame;
        this.layoutParams = layoutParams;
        this.params = layoutParams;
    }
}
