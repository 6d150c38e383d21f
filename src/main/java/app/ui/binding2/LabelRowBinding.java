/*
 * Pairs a constraint-layout root with its label text view; getRoot() returns that root so the row
 * acts as one view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelRowBinding implements ViewBinding {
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
