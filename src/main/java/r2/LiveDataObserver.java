package r2;

import androidx.lifecycle.Observer;

import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;

/**
 * Observes a value for the target its kind names: 0, the personal area's card list, ends the
 * refresh once the cards have arrived.
 */
public final class LiveDataObserver implements Observer<Object> {

    public final int kind;
    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            PersonalAreaMainFragment fragment = (PersonalAreaMainFragment) target;
            if (fragment.binding != null) {
                fragment.binding.refreshLayout.setRefreshing(false);
            }
        }
    }
}
