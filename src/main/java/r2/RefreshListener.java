package r2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;

/**
 * Pull-to-refresh on the personal area loads the cards and the profile again
 * (BaseSwipeRefreshLayout.setOnRefreshListener takes it as a Kotlin function).
 */
public final class RefreshListener implements Function0<Unit> {

    public final PersonalAreaMainFragment fragment;

    public RefreshListener(PersonalAreaMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.loadCards();
        return Unit.INSTANCE;
    }
}
