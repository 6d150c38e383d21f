package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingRoot;

/**
 * Holds a label row's root and its label. Both are stored as given, without checks.
 */
public final class LabelRowBinding implements BindingRoot {
    public final ConstraintLayout root;
    public final TextView label;

    public LabelRowBinding(final ConstraintLayout rootLayout, final TextView labelView) {
        this.root = rootLayout;
        this.label = labelView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
