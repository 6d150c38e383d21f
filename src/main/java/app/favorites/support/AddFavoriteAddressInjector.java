/*
 * Lets the fragment component inject dependencies into an AddFavoriteAddressBottomSheet instance.
 */
package app.favorites.support;

import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet;

public interface AddFavoriteAddressInjector {
    void inject(AddFavoriteAddressBottomSheet bottomSheet);
}
