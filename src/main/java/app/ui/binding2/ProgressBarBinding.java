/*
 * Wraps a loading overlay whose root FrameLayout must contain an animation view. bind() checks for
 * that child and returns a binding in which the root and content views are the same FrameLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBarBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout contentView;

    public ProgressBarBinding(FrameLayout rootView, FrameLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ProgressBarBinding bind(View rootView) {
        // the layout must contain the animation view
        if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131362797) == null) {
            String resourceName = rootView.getResources().getResourceName(2131362797);
            // A missing child fails at bind time, with the view's resource name in the message,
            // rather than producing a partial binding.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The cast throws ClassCastException if the root is not a FrameLayout.
        FrameLayout contentView = (FrameLayout) rootView;

        return new ProgressBarBinding(contentView, contentView);
    }

}
