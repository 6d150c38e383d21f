/*
 * View binding for an order card whose root is a MaterialCardView. inflate() inflates the layout
 * without attaching it, looks up each required child by id, and then either builds the binding or
 * throws an exception naming the first missing view. The two guidelines must be present but get no
 * field. Every field is final and set once in the constructor, and getRoot() returns the card.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.renvorix.taxiritm.uikit.views.order.OperationView;
import com.renvorix.taxiritm.uikit.views.order.OrderTripView;
import com.google.android.material.card.MaterialCardView;

public final class OrderCardBinding implements ViewBinding {

    @NonNull
    public final ImageView icon;

    /**
     * primaryAction, secondaryAction and tertiaryAction are all OperationView instances, told
     * apart only by their ids.
     */
    @NonNull
    public final OperationView primaryAction;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final OperationView secondaryAction;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final OrderTripView tripView;

    @NonNull
    public final OperationView tertiaryAction;

    @NonNull
    public final TextView priceText;

    /**
     * The inflated view itself, cast from the inflater's result; a root of another type fails with
     * ClassCastException in inflate().
     */
    @NonNull
    public final MaterialCardView root;

    public OrderCardBinding(
            @NonNull MaterialCardView root,
            @NonNull ImageView icon,
            @NonNull OperationView primaryAction,
            @NonNull ImageView statusIcon,
            @NonNull TextView titleText,
            @NonNull OperationView secondaryAction,
            @NonNull TextView subtitleText,
            @NonNull OrderTripView tripView,
            @NonNull OperationView tertiaryAction,
            @NonNull TextView priceText) {
        this.root = root;
        this.icon = icon;
        this.primaryAction = primaryAction;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.secondaryAction = secondaryAction;
        this.subtitleText = subtitleText;
        this.tripView = tripView;
        this.tertiaryAction = tertiaryAction;
        this.priceText = priceText;
    }

    /**
     * With attachToRoot false, parent is used only for layout parameters, so the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static OrderCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent may be null, in which case the root gets no layout parameters from it.
        View view = inflater.inflate(2131558608, parent, false);
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.order_card_icon);
        // Holds the id of the first required view that was not found, for the exception message
        // below; every path that reaches the throw assigns it.
        int id;
        // The checks are nested in layout order, so lookup stops at the first missing view. For
        // example, if icon and primaryAction are found but statusIcon is null, id becomes
        // R.id.order_card_status_icon and no later view is searched.
        if (icon != null) {
            OperationView primaryAction = (OperationView) ViewBindings.findChildViewById(view, R.id.order_card_primary_action);
            if (primaryAction != null) {
                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.order_card_status_icon);
                if (statusIcon != null) {
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.order_card_title);
                    if (titleText != null) {
                        // The guidelines are required like the other views, though neither is
                        // passed to the constructor.
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.order_card_text_left_guide);
                        if (guideline != null) {
                            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, R.id.order_card_text_right_guide);
                            if (guideline1 != null) {
                                OperationView secondaryAction = (OperationView) ViewBindings.findChildViewById(view, R.id.order_card_secondary_action);
                                if (secondaryAction != null) {
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.order_card_subtitle);
                                    if (subtitleText != null) {
                                        OrderTripView tripView = (OrderTripView) ViewBindings.findChildViewById(view, R.id.order_card_trip);
                                        if (tripView != null) {
                                            OperationView tertiaryAction = (OperationView) ViewBindings.findChildViewById(view, R.id.order_card_tertiary_action);
                                            if (tertiaryAction != null) {
                                                TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.order_card_price);
                                                if (priceText != null) {
                                                    // Reached only when all eleven lookups, guidelines
                                                    // included, returned non-null.
                                                    return new OrderCardBinding(
                                                            (MaterialCardView) view,
                                                            icon,
                                                            primaryAction,
                                                            statusIcon,
                                                            titleText,
                                                            secondaryAction,
                                                            subtitleText,
                                                            tripView,
                                                            tertiaryAction,
                                                            priceText);
                                                }
                                                // Reached when every view except the price text was
                                                // found.
                                                id = R.id.order_card_price;
                                            } else {
                                                id = R.id.order_card_tertiary_action;
                                            }
                                        } else {
                                            id = R.id.order_card_trip;
                                        }
                                    } else {
                                        id = R.id.order_card_subtitle;
                                    }
                                } else {
                                    id = R.id.order_card_secondary_action;
                                }
                            } else {
                                id = R.id.order_card_text_right_guide;
                            }
                        } else {
                            id = R.id.order_card_text_left_guide;
                        }
                    } else {
                        id = R.id.order_card_title;
                    }
                } else {
                    id = R.id.order_card_status_icon;
                }
            } else {
                id = R.id.order_card_primary_action;
            }
        } else {
            id = R.id.order_card_icon;
        }
        // getResourceName turns the id into its full package:type/entry name for the message; it
        // throws Resources.NotFoundException if the id is unknown.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that name, so a partly filled
        // binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the card view passed to the constructor, which is the inflated root when the
        // binding is built by inflate().
        return this.root;
    }
}
