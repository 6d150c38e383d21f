package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.favorites.OrderStateViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public OrderStateViewModel mRouteState;

    public final FloatingActionButton fab;

    /**
     * zero observed fields; the route state is a plain value
     */
    public ButtonBaseBinding(Object _bindingComponent, View _root,
        FloatingActionButton fab) {
        super(_bindingComponent, _root, 0);
        this.fab = fab;
    }

    public abstract void setRouteState(OrderStateViewModel routeState);

}
