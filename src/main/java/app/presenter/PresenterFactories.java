package app.presenter;

import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;

/**
 * The personal area's presenter factories (FragmentInjector builds both on the personal area
 * fragment and hands them to S2.FavoritesViewModelFactory).
 */
public final class PresenterFactories {

    private PresenterFactories() {
    }

    /** Makes the presenters of the personal area's address rows. */
    public static final class AddressPresenterFactory {
        public final PersonalAreaMainFragment fragment;

        public AddressPresenterFactory(PersonalAreaMainFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Makes the presenters of the personal area's favourite rows. */
    public static final class FavoritesPresenterFactory {
        public final PersonalAreaMainFragment fragment;

        public FavoritesPresenterFactory(PersonalAreaMainFragment fragment) {
            this.fragment = fragment;
        }
    }
}
