package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.favorites.OrderStateViewActions;

/**
 * Passes a local field count of 0. presenter is not set by the constructor and stays null until
 * assigned.
 */
public abstract class HeaderBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public OrderStateViewActions presenter;

    public HeaderBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
