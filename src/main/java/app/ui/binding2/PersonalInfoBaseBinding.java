/*
 * Declares an abstract data-binding base holding a FavoriteItemViewModel variable, with the
 * observed field count left to the subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.favorites.FavoriteItemViewModel;

public abstract class PersonalInfoBaseBinding extends ViewDataBinding {

    public FavoriteItemViewModel mState;

    public PersonalInfoBaseBinding(View _root, int _localFieldCount, Object _bindingComponent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
