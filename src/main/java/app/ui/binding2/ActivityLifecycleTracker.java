/*
 * A view binding that keeps a root view, an extra view and a variant number; getRoot casts the
 * root by variant, expecting a CoordinatorLayout for 0 and a TextView for any other value.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityLifecycleTracker implements ViewBinding {
    public final int variant;
    public final View rootView;
    public final View extraView;

    public ActivityLifecycleTracker(View rootView, View extraView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.extraView = extraView;
    }

    @Override
    public final View getRoot() {
        // A root of the wrong type for its variant throws ClassCastException here, not at
        // construction; both branches return the same object.
        switch (this.variant) {
            case 0:
                CoordinatorLayout layout = (CoordinatorLayout) this.rootView;
                return layout;
            default:
                TextView textView = (TextView) this.rootView;
                return textView;
        }
    }
}
