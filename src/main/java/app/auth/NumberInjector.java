/*
 * Contract through which a generated Hilt component injects a NumberFragment.
 */
package app.auth;

import com.privatix.taxiritm.ui.auth.NumberFragment;

public interface NumberInjector {
	void inject(NumberFragment numberFragment);
}
