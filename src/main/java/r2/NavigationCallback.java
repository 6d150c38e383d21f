package r2;

import android.view.MenuItem;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;

/**
 * Follows the personal area's edit mode: the toolbar's save item, hidden at first, shows while
 * the profile is being edited.
 */
public final class NavigationCallback extends Observable.OnPropertyChangedCallback {

    public final PersonalAreaMainFragment fragment;

    public NavigationCallback(PersonalAreaMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (fragment.binding == null) {
            return;
        }
        MenuItem saveItem = fragment.binding.toolbar.getMenu().findItem(2131362796);
        if (saveItem != null) {
            saveItem.setVisible(((ObservableBoolean) sender).get());
        }
    }
}
