package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the favourites row binding (item_favorite_home, BonusItemBinding): holds the row's item
 * view model S (app.favorites.FavoriteItemViewModel), variable 10 of the layout.
 */
public abstract class BonusItemBindingBase<S> extends ViewDataBinding {

    public S state;

    public BonusItemBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
