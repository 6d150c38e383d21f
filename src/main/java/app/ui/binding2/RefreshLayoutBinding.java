/*
 * Holds the views of a list screen: the root CoordinatorLayout plus a swipe-refresh layout, a
 * RecyclerView and a Toolbar found inside it. inflate() builds the layout and looks each child up
 * by id, and the constructor only stores what it is given.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A plain view holder, not a data binding. It implements ViewBinding by returning the
 * CoordinatorLayout passed in.
 */
public final class RefreshLayoutBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final LottieSwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public RefreshLayoutBinding(CoordinatorLayout root, RecyclerView recyclerView,
            LottieSwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public LottieSwipeRefreshLayout getRefreshLayout() {
        return swipeRefresh;
    }

    /** Inflates the favourites list (fragment_favorites_main) and finds its views. */
    public static RefreshLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so inflate() returns the new view itself rather than
        // the parent; the parent is still passed for layout parameters, and attaching is done by
        // hand below.
        View view = inflater.inflate(R.layout.fragment_favorites_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Arguments follow the constructor's order, list then refresh layout then toolbar, which
        // differs from the order of the fields.
        return new RefreshLayoutBinding((CoordinatorLayout) view,
                ViewBindings.findChildViewById(view, R.id.favorites_list),
                ViewBindings.findChildViewById(view, R.id.swipe_refresh),
                ViewBindings.findChildViewById(view, R.id.toolbar));
    }
}
