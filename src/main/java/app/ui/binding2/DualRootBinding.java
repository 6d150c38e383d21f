/*
 * Holds the views of a layout whose root may be either a ConstraintLayout or a FrameLayout.
 * rootType records which one, and getRoot() casts the stored root to that type.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualRootBinding implements ViewBinding {
    // 0: the root is a ConstraintLayout, any other value: a FrameLayout
    public final int rootType;

    public final ViewGroup rootView;

    public final View contentView;

    public final View headerView;

    public final View footerView;

    public DualRootBinding(ViewGroup rootView, View content,
        View header, View footer, int rootType) {
        this.rootType = rootType;
        this.rootView = rootView;
        this.contentView = content;
        this.headerView = header;
        this.footerView = footer;
    }

    @Override
    public final View getRoot() {
        // A rootType that does not match the real root class makes the cast throw
        // ClassCastException, for example 0 with a FrameLayout root.
        switch (rootType) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

}
