package S2;

import app.presenter.PresenterFactories.AddressPresenterFactory;
import app.presenter.PresenterFactories.FavoritesPresenterFactory;

/**
 * The personal area's presenter factories, injected as one value into PersonalAreaMainFragment
 * (navigationHelper) and AccountFragment (adapter).
 */
public final class FavoritesViewModelFactory {
    public final AddressPresenterFactory addressPresenterFactory;
    public final FavoritesPresenterFactory favoritesPresenterFactory;

    public FavoritesViewModelFactory(AddressPresenterFactory addressPresenterFactory,
            FavoritesPresenterFactory favoritesPresenterFactory) {
        this.addressPresenterFactory = addressPresenterFactory;
        this.favoritesPresenterFactory = favoritesPresenterFactory;
    }
}
