package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;
import app.favorites.OrderStateViewModel;
import app.favorites.Refreshable;

/**
 * the six observed fields are the route state's ids 0 to 5 that the subclass routes in onFieldChange();
 * mDetailState is a plain value and is not observed
 */
public abstract class RouteDetailBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public OrderStateViewModel mRouteState;

    public Refreshable mDetailState;

    public final FloatingActionButton fab;

    public RouteDetailBaseBinding(Object _bindingComponent, View _root,
        FloatingActionButton fab) {
        // six observed local fields of the route state
        super(_bindingComponent, _root, 6);
        this.fab = fab;
    }

    public abstract void setDetailState(Refreshable detailState);

    public abstract void setRouteState(OrderStateViewModel routeState);

    /**
     * Inflates fragment_toolbar_address (AddressToolbarFragment's toolbar) through the mapper.
     */
    public static RouteDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_toolbar_address, root, attachToRoot);
    }
}
