/*
 * Holds a dialog's root layout, one button and one text view, and records in variant which
 * constructor built it: the form with three views sets 1, and the form that takes three buttons
 * sets 0.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {

	// tells which of the two layouts this binding was created for
	public final int variant;
	public final ConstraintLayout rootView;

	// views
	public final Button button;
	public final TextView textView;

	public DialogButtonsBinding(final ConstraintLayout rootView, final Button button, final TextView textView) {
		this.variant = 1;
		this.rootView = rootView;
		this.button = button;
		this.textView = textView;
	}

	// root view
	@Override
	public final View getRoot() {
		// Both cases return rootView, so getRoot() gives the same view whichever constructor built
		// the binding.
		switch (variant) {
			case 0:
				return rootView;
			default:
				return rootView;
		}
	}

	public DialogButtonsBinding(final ConstraintLayout rootView, final Button button, final Button textView, final Button otherButton) {
		this.variant = 0;
		this.rootView = rootView;
		this.button = button;
		this.textView = textView;
	}

}
