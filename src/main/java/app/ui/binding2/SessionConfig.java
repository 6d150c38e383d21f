/*
 * View binding for a layout rooted at a LinearLayout, holding fourteen of its views as final
 * fields, among them an AddressView and an ImageButton. It does no inflation or view lookup
 * itself: callers pass every view in, and getRoot hands back rootLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privatix.taxiritm.views.addressview.AddressView;

import androidx.viewbinding.ViewBinding;

public final class SessionConfig implements ViewBinding {
    public final LinearLayout rootLayout;
    public final AddressView addressView;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView timeView;
    public final ImageButton removeButton;
    public final ConstraintLayout footerLayout;
    public final TextView priceView;
    public final TextView distanceView;
    public final ConstraintLayout detailsLayout;
    public final LinearLayout actionsLayout;
    public final TextView noteView;

    /**
     * Stores each argument as given, with no null or type checks, so a missing view shows up only
     * when a caller uses that field.
     */
    public SessionConfig(LinearLayout rootLayout, AddressView addressView, ConstraintLayout contentLayout, TextView titleView, TextView subtitleView, ImageView iconView, TextView timeView, ImageButton removeButton, ConstraintLayout footerLayout, TextView priceView, TextView distanceView, ConstraintLayout detailsLayout, LinearLayout actionsLayout, TextView noteView) {
        this.rootLayout = rootLayout;
        this.addressView = addressView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.timeView = timeView;
        this.removeButton = removeButton;
        this.footerLayout = footerLayout;
        this.priceView = priceView;
        this.distanceView = distanceView;
        this.detailsLayout = detailsLayout;
        this.actionsLayout = actionsLayout;
        this.noteView = noteView;
    }

    @Override
    public final View getRoot() {
        // Returns the first constructor argument; as the ViewBinding root, it is the view a caller
        // attaches to a window or a parent.
        LinearLayout layout = this.rootLayout;
        return layout;
    }
}
