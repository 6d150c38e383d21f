/*
 * Declares the data-binding base for the toolbar menu layout: it exposes the floating action
 * button and a route-state variable, leaves setRouteState() to the concrete subclass, and
 * inflate() lets DataBindingUtil build the layout's generated binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;
import app.favorites.OrderStateViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public OrderStateViewModel mRouteState;

    public final FloatingActionButton fab;

    public ButtonBaseBinding(Object _bindingComponent, View _root,
        FloatingActionButton fab) {
        // Zero observed local fields, because the route state is a plain variable and nothing here
        // registers for change callbacks.
        super(_bindingComponent, _root, 0);
        this.fab = fab;
    }

    public abstract void setRouteState(OrderStateViewModel routeState);

    /**
     * Inflates fragment_toolbar_menu (MenuToolbarFragment's toolbar) through the mapper.
     */
    public static ButtonBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_toolbar_menu, root, attachToRoot);
    }
}
