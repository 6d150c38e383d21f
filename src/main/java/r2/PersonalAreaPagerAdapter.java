package r2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.R;
import app.fragment.AccountFragment;
import app.fragment.DetailFragment;

/**
 * The personal area's pages (PersonalAreaMainFragment's pager and tabs): the account form and the
 * account details, both bound to the injected account view model.
 */
public final class PersonalAreaPagerAdapter extends FragmentPagerAdapter {

    public final Context context;

    public PersonalAreaPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new AccountFragment() : new DetailFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.personal_area_tab_account : R.string.personal_area_tab_details);
    }
}
