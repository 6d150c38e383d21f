/*
 * Abstract data binding for the reserved-ride panel layout: it holds ten of the panel's views as
 * final fields and exposes two of them through extra getters. The static inflate builds the
 * binding through DataBindingUtil, which returns whichever binding class the data binding mapper
 * pairs with that layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class BaseDetailBinding extends ViewDataBinding {
    public final TextView titleView;
    public static final int ROOT_VIEW_INDEX = 0;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    public final Button actionButton;
    public final TextView priceView;
    public final TextView distanceView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView amountView;
    public final CardView cardView;

    public BaseDetailBinding(Object bindingComponent, View root, TextView titleView, ConstraintLayout contentLayout, TextView subtitleView, Button actionButton, TextView priceView, TextView distanceView, TextView dateView, TextView statusView, TextView amountView, CardView cardView) {
        // Passes a local field count of 0, so no observable can be registered for this layout.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.priceView = priceView;
        this.distanceView = distanceView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.amountView = amountView;
        this.cardView = cardView;
    }

    /** The panel's bottom sheet, the card. */
    public CardView getWrapBottom() {
        // Returns the same CardView as the cardView field, not a separate view.
        return cardView;
    }

    /** The label with the count shown beside the content row. */
    public TextView getCounterLabel() {
        // Returns statusView; both names refer to one TextView.
        return statusView;
    }

    /** Inflates the reserved-ride panel (fragment_panel_reserved_ride) into its binding. */
    public static BaseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent; when it is false, parent
        // only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_panel_reserved_ride, parent, attachToParent);
    }
}
