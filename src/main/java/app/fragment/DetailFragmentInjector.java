/*
 * Contract through which a generated Hilt component injects a DetailFragment.
 */
package app.fragment;

public interface DetailFragmentInjector {
	void inject(DetailFragment detailFragment);
}
