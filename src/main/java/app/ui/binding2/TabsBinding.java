/*
 * Base for a tabbed screen binding holding a pager, a swipe-refresh layout, tabs and a toolbar,
 * all fixed at construction with no observed local fields. The presenter field is left for a
 * subclass to store through setPresenter(), and DEFAULT_VALUE is a constant zero.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.state.OrderViewState;
import com.google.android.material.tabs.TabLayout;
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout;

public abstract class TabsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ViewPager pager;

    public final LottieSwipeRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    /**
     * Null until assigned; this class never writes it.
     */
    public OrderViewState presenter;

    static {
        DEFAULT_VALUE = 0;
    }

    public TabsBinding(Object bindingComponent, View root, ViewPager pager, LottieSwipeRefreshLayout refreshLayout, TabLayout tabLayout, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.pager = pager;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(OrderViewState presenter);
}
