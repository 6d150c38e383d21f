package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.favorites.OrderStateViewModel;
import app.map.MapViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

/**
 * Base for the map list layout, with setSummary left to subclasses. The view fields are fixed at
 * construction, while presenter and viewModel are mutable and null until assigned.
 */
public abstract class MapListBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final LinearLayout bottomLayout;

    public final LinearLayout container;

    public final LinearLayout controlsLayout;

    public final FloatingActionButton locateButton;

    public final RecyclerView list;

    public final FloatingActionButton menuButton;

    public final MapView mapView;

    public final View overlay;

    public final TextView title;

    public final FloatingActionButton zoomInButton;

    public final FloatingActionButton zoomOutButton;

    public OrderStateViewModel presenter;

    public MapViewModel viewModel;

    /**
     * The toolbars' container, holding the menu button and the address bar (the view with an id
     * that the concrete binding leaves unbound); OrderStateFragment shows and hides it by hand.
     */
    public View backClickContainer;

    /** The order panel MapInteractor.hideOrderPanel hides: the container. */
    public final LinearLayout panelState;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from field order. Several parameters share a type (four
     * FloatingActionButtons, three LinearLayouts), so a swapped argument still compiles.
     */
    public MapListBinding(Object bindingComponent, View root, LinearLayout container, TextView title, LinearLayout bottomLayout, FloatingActionButton zoomInButton, FloatingActionButton zoomOutButton, FloatingActionButton locateButton, FloatingActionButton menuButton, LinearLayout controlsLayout, View overlay, MapView mapView, RecyclerView list) {
        super(bindingComponent, root, 6);
        this.container = container;
        this.panelState = container;
        this.title = title;
        this.bottomLayout = bottomLayout;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.locateButton = locateButton;
        this.menuButton = menuButton;
        this.controlsLayout = controlsLayout;
        this.overlay = overlay;
        this.mapView = mapView;
        this.list = list;
    }

    public abstract void setSummary(OrderStateViewModel presenter);

    /**
     * Inflates fragment_main_order_state (OrderStateFragment's map screen) through the mapper.
     */
    public static MapListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_main_order_state, root, attachToRoot);
    }

    /**
     * OrderStateFragment's binding variable: the screen's view model is the summary.
     */
    public void setViewModel(OrderStateViewModel viewModel) {
        setSummary(viewModel);
    }

    // The names OrderStateFragment reads: the bottom panel, its address-count label and the
    // add-order row
    public LinearLayout getPanel() {
        return container;
    }

    public TextView getLabel() {
        return title;
    }

    public LinearLayout getAddOrderClick() {
        return bottomLayout;
    }

    // The names MapScreenBinding reads
    public LinearLayout getBbar() {
        return container;
    }

    public FloatingActionButton getRecenterButton() {
        return zoomInButton;
    }

    public FloatingActionButton getLocateMeButton() {
        return menuButton;
    }

    public LinearLayout getFabWidget() {
        return controlsLayout;
    }

    public View getToolbarBackground() {
        return overlay;
    }

    public RecyclerView getRecyclerView() {
        return list;
    }
}
