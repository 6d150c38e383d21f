/*
 * Declares an abstract card binding holding thirteen views, twelve of which are reachable under
 * two names: the first field set and an alias set given the same objects in the constructor. A
 * concrete subclass supplies setItem() for a RouteItemViewModel and can raise property changes
 * through d(). The fields are final, so both names always refer to the same view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import order.RouteListViewModel.RouteItemViewModel;

public abstract class DetailCardBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final Button actionButton;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView durationText;
    public final ImageView iconImage;
    public final TextView distanceText;
    public final TextView ratingText;
    public final TextView addressText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView noteText;
    /**
     * Neither this field nor mItem is assigned in this class; which one setItem() fills is up to
     * the subclass.
     */
    public RouteItemViewModel viewModel;
    // The generated route item binding's names for the views above, the same view objects.
    public final Button bottomButton;
    public final TextView priceView;
    public final TextView dateNameView;
    public final TextView sellerPhone;
    public final TextView addressView;
    public final ImageView dateIcon;
    public final TextView dateTextView;
    public final TextView dateTitleView;
    public final TextView descriptionView;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView timeTextView;
    protected RouteItemViewModel mItem;

    public DetailCardBinding(Object component, View view, Button actionButton, CardView cardView, TextView titleText, TextView subtitleText, TextView priceText, TextView durationText, ImageView iconImage, TextView distanceText, TextView ratingText, TextView addressText, TextView dateText, TextView statusText, TextView noteText) {
        // Reserves 17 observable slots with the base class for the subclass's updateRegistration()
        // calls.
        super(component, view, 17);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.durationText = durationText;
        this.iconImage = iconImage;
        this.distanceText = distanceText;
        this.ratingText = ratingText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        // Pairing follows parameter order, not names: priceView holds titleText, sellerPhone holds
        // priceText and nameView holds dateText, while cardView has no alias.
        this.bottomButton = actionButton;
        this.priceView = titleText;
        this.dateNameView = subtitleText;
        this.sellerPhone = priceText;
        this.addressView = durationText;
        this.dateIcon = iconImage;
        this.dateTextView = distanceText;
        this.dateTitleView = ratingText;
        this.descriptionView = addressText;
        this.nameView = dateText;
        this.timeView = statusText;
        this.timeTextView = noteText;
    }

    /**
     * Forwards to notifyPropertyChanged() so a subclass can tell observers of property fieldId
     * that a bound variable changed.
     */
    protected final void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /**
     * Declared without a body; the concrete binding decides how the item reaches the views.
     */
    public abstract void setItem(RouteItemViewModel viewModel);
}
