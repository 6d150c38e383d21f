package app.favorites.support;

import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment;

public interface EditFavoriteFragment_GeneratedInjector {
    /**
     * The fragment component is cast to this type when the edit screen attaches; the screen has no
     * injected fields.
     */
    void injectEditFavoriteFragment(EditFavoriteFragment fragment);
}
