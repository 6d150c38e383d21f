/*
 * Contract through which a generated Hilt component injects an AccountFragment.
 */
package app.fragment;

public interface AccountFragmentInjector {
	void inject(AccountFragment accountFragment);
}
