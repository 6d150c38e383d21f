/*
 * Runs one of three deferred actions chosen by an integer code, casting the stored target to the
 * type that code expects: 0 starts the owning search view's animation, 1 unblocks the screen
 * controller, and any other code hides the keyboard for the fragment's focused view.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

import com.renvorix.taxiritm.uikit.views.SearchView;
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;

import app.util2.KeyboardUtil;
import k.ScreenController;

public final class DeferredActionRunnable implements Runnable {
	public final int actionType;
	public final Object target;

	public DeferredActionRunnable(int actionType, Object target) {
		this.actionType = actionType;
		this.target = target;
	}

	@Override
	public final void run() {
		// A target whose type does not match its code throws ClassCastException only when run, not
		// when constructed.
		switch (actionType) {
			case 0: {
				// Calls back into the SearchView that owns the listener.
				SearchView.StartAnimationListener listener = (SearchView.StartAnimationListener) target;
				listener.searchView.startAnimation();
				break;
			}
			case 1:
				((ScreenController) target).setBlocked(false);
				break;
			default: {
				// Hides the keyboard from the currently focused view, if any.
				Activity activity = ((PersonalAreaMainFragment) target).getActivity();
				if (activity != null) {
					View currentFocus = activity.getCurrentFocus();
					if (currentFocus != null) {
						KeyboardUtil.hideKeyboard(currentFocus);
					}
				}
				break;
			}
		}
	}
}
