package r2;

import unnamed.BaseSwipeRefreshLayout;

import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;

/**
 * Pull-to-refresh on the personal area loads the cards and the profile again.
 */
public final class RefreshListener implements BaseSwipeRefreshLayout.OnRefreshListener {

    public final PersonalAreaMainFragment fragment;

    public RefreshListener(PersonalAreaMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadCards();
    }
}
