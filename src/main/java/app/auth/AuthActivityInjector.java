/*
 * Contract through which a generated Hilt component injects dependencies into an AuthActivity.
 */
package app.auth;

import com.privatix.taxiritm.ui.auth.AuthActivity;

public interface AuthActivityInjector {
	void inject(AuthActivity authActivity);
}
