/*
 * Submits the confirmation code whenever the code field reports an editor action of any kind.
 */
package app.auth;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment;

public final class ConfirmCodeEditorListener implements TextView.OnEditorActionListener {
	public final ConfirmCodeFragment fragment;

	public ConfirmCodeEditorListener(ConfirmCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		fragment.submitCode();
		// Returning true marks the action as handled, so the keyboard's default handling for it
		// does not run.
		return true;
	}
}
