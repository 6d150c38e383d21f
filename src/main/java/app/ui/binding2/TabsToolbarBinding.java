package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.R;
import profile.AccountViewModel;
import app.ui.state.OrderViewState;
import com.google.android.material.tabs.TabLayout;
import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout;

/**
 * Binds presenter to the toolbar's navigation click. Dirty bit 1 means a new presenter, and bit 4
 * means full invalidation.
 */
public final class TabsToolbarBinding extends TabsBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    public NavigationClickListener navListener;

    /**
     * Stores presenter before setting bit 1 so executeBindings() reads the new value. Id 8 is the same presenter
     * id that setVariable() accepts.
     */
    @Override
    public final void setPresenter(OrderViewState presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, then works on the copy, so a change arriving
     * meanwhile stays pending.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderViewState presenter = this.presenter;
        // Bit 0 marks a new presenter, bit 2 a full invalidation.
        long presenterDirty = flags & 5L;
        NavigationClickListener navigationClickListener;
        // One listener instance is reused with only its presenter swapped. A null presenter yields
        // a null listener, which clears the navigation click.
        if (presenterDirty != 0L && presenter != null) {
            navigationClickListener = this.navListener;
            if (navigationClickListener == null) {
                navigationClickListener = new NavigationClickListener();
                this.navListener = navigationClickListener;
            }
            navigationClickListener.presenter = presenter;
        } else {
            navigationClickListener = null;
        }

        // After invalidateAll() the flags are 4, so presenterDirty is 4 and the listener is set again even if
        // presenter is unchanged. With flags 0 the toolbar is left alone.
        if (presenterDirty != 0L) {
            this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }

    /**
     * onClick runs presenter.callback. A listener gets its presenter before it is handed to the
     * toolbar.
     */
    public static final class NavigationClickListener implements View.OnClickListener {
        public OrderViewState presenter;

        @Override
        public final void onClick(View view) {
            this.presenter.callback.retry();
        }
    }

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.pager, 2);
        idMap.put(R.id.refreshLayout, 3);
        idMap.put(R.id.tab_layout, 4);
    }

    /**
     * Id 8 sets the presenter and id 2 is accepted without being kept. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            this.setPresenter((OrderViewState) variable);
        } else {
            if (2 != variableId) {
                return false;
            }

            AccountViewModel account = (AccountViewModel) variable;
        }

        return true;
    }

    public TabsToolbarBinding(Object bindingComponent, View root, ViewPager pager, LottieSwipeRefreshLayout refreshLayout, TabLayout tabLayout, Toolbar toolbar) {
        super(bindingComponent, root, pager, refreshLayout, tabLayout, toolbar);
    }

    /** The mapper's form: the toolbar by its binding tag, the pager, refresh layout and tabs by id. */
    public TabsToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idMap));
    }

    private TabsToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ViewPager) bindings[2], (LottieSwipeRefreshLayout) bindings[3],
                (TabLayout) bindings[4], (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4, which drops a pending bit 1. executeBindings() treats either bit the same way.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
