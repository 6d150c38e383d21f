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
    /** The same two views under the names the searching panel's binding reads. */
    public final TextView cancelButton;
    public final TextView saveButton;
    public OrderStateViewActions presenter;

    public HeaderBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cancelButton = titleView;
        this.saveButton = subtitleView;
    }

    /** notifyPropertyChanged under the name the concrete binding calls. */
    public final void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
