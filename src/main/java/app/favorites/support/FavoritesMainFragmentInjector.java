/*
 * Lets the fragment component fill in FavoritesMainFragment's injected members.
 */
package app.favorites.support;

import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment;

public interface FavoritesMainFragmentInjector {
    void injectFavoritesMainFragment(FavoritesMainFragment fragment);
}
