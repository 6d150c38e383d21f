/*
 * A view binding holding only a coordinator layout root and the image button inside it, both
 * annotated non-null and passed in by the caller; getRoot() hands back the coordinator.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorButtonBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageButton button;

    @NonNull
    public final CoordinatorLayout root;

    public CoordinatorButtonBinding(CoordinatorLayout root, AppCompatImageButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

}
