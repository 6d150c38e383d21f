/*
 * Contract through which a generated Hilt component injects a ConfirmCodeFragment.
 */
package app.auth;

import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment;

public interface ConfirmCodeInjector {
	void inject(ConfirmCodeFragment confirmCodeFragment);
}
