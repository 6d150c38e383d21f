package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A plain view holder, not a data binding. It implements ViewBinding by returning the
 * CoordinatorLayout passed in.
 */
public final class RefreshLayoutBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final LottieSwipeRefreshLayout swipeRefresh;

    // only the root and the refresh layout are kept
    public RefreshLayoutBinding(CoordinatorLayout root, RecyclerView recyclerView,
            LottieSwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
