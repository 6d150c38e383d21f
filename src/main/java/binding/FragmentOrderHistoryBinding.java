package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.privatix.taxiritm.R;

/**
 * View binding of layout fragment_order_history_tmp: the views its screen uses.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LottieSwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The refresh layout again, under the name other callers use.
     */
    @NonNull
    public final LottieSwipeRefreshLayout swipeRefresh;

    private FragmentOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabLayout, @NonNull LottieSwipeRefreshLayout refreshLayout, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = refreshLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.order_history_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }
            id = R.id.order_history_tabs;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missing;
            }
            id = R.id.order_history_refresh;
            LottieSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missing;
            }
            id = R.id.order_history_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missing;
            }
            return new FragmentOrderHistoryBinding((LinearLayout) rootView, toolbar, tabLayout, refreshLayout, pager);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
