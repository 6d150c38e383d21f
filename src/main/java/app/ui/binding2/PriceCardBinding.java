/*
 * Base for a card binding with titles, a price, an icon and two frame layouts, six observed local
 * fields and two variables, details and summary, whose setters a subclass supplies. inflate() goes
 * through DataBindingUtil, which returns the binding its mapper creates for the layout. Two extra
 * fields reuse existing views under other names.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;

public abstract class PriceCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final CardView card;

    public final FrameLayout detailsLayout;

    public final ImageView iconView;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final FrameLayout summaryLayout;

    public final TextView titleText;

    /** The subtitle under the name the generated ItemDetailBinding sets its text through. */
    public final TextView cancelButton;

    /** The details row under the name the generated ItemDetailBinding gives its click listener. */
    public final FrameLayout wrapperPrivateFields;

    public OrderStateViewModel details;

    public OrderStateViewActions summary;

    static {
        DEFAULT_VALUE = 0;
    }

    /** The driver-found panel's binding (layout fragment_panel_driver_found). */
    public static PriceCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred as PriceCardBinding; if the mapper's binding for
        // this layout has another type, the cast fails with ClassCastException at the call site.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_panel_driver_found, root, attachToRoot);
    }

    public PriceCardBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText, TextView footerText, FrameLayout detailsLayout, FrameLayout summaryLayout, TextView priceText, ImageView iconView, CardView card) {
        super(bindingComponent, root, 6);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.detailsLayout = detailsLayout;
        this.summaryLayout = summaryLayout;
        this.priceText = priceText;
        this.iconView = iconView;
        this.card = card;
        // These are aliases, not new views: cancelButton is the same TextView as subtitleText, and
        // wrapperPrivateFields is the same FrameLayout as detailsLayout, so a change made through
        // either name affects one view.
        this.cancelButton = subtitleText;
        this.wrapperPrivateFields = detailsLayout;
    }

    public abstract void setDetails(OrderStateViewModel details);

    public abstract void setSummary(OrderStateViewActions summary);
}
