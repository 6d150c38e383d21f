/*
 * Pairs a constraint-layout root with the button inside it, and getRoot() returns that root so the
 * row can be attached or measured as one view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button actionButton;

    public ActionRowBinding(final ConstraintLayout rootLayout, final Button actionBtn) {
        this.root = rootLayout;
        this.actionButton = actionBtn;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
