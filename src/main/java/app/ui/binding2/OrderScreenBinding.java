/*
 * Holds the order screen's view tree under a scroll view root: three operation rows, a logo and
 * close icon, status and footer texts, pickup, destination, price and time title pairs, a map, a
 * trip view, and confirm and cheque buttons. inflate() builds the layout and passes its root to
 * bind(), which looks up each child by id in a fixed order and casts the results into the
 * constructor. The binding only keeps references and sets no values on any view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvorix.taxiritm.uikit.views.order.OperationView;
import com.renvorix.taxiritm.uikit.views.order.OrderTripView;
import com.renvorix.taxiritm.uikit.views.order.TwoTitleView;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;

public final class OrderScreenBinding implements ViewBinding {
    public final ScrollView root;
    public final OperationView firstOperation;
    public final ImageView logo;
    public final TextView statusText;
    public final Button cheque;
    public final ImageView closeIcon;
    public final TwoTitleView pickupInfo;
    public final MapView mapView;
    public final OperationView secondOperation;
    public final OrderTripView tripView;
    public final TwoTitleView destinationInfo;
    public final TwoTitleView priceInfo;
    public final TwoTitleView timeInfo;
    public final Button confirmButton;
    public final OperationView thirdOperation;
    public final TextView footerText;

    public OrderScreenBinding(
            ScrollView scrollView,
            OperationView firstOp,
            ImageView headerLogo,
            TextView statusView,
            Button cancel,
            ImageView close,
            TwoTitleView pickup,
            MapView map,
            OperationView secondOp,
            OrderTripView trip,
            TwoTitleView destination,
            TwoTitleView price,
            TwoTitleView time,
            Button confirm,
            OperationView thirdOp,
            TextView footer
    ) {
        this.root = scrollView;
        this.firstOperation = firstOp;
        this.logo = headerLogo;
        this.statusText = statusView;
        // The cheque field is filled from the parameter named cancel, the fourth one after the
        // root.
        this.cheque = cancel;
        this.closeIcon = close;
        this.pickupInfo = pickup;
        this.mapView = map;
        this.secondOperation = secondOp;
        this.tripView = trip;
        this.destinationInfo = destination;
        this.priceInfo = price;
        this.timeInfo = time;
        this.confirmButton = confirm;
        this.thirdOperation = thirdOp;
        this.footerText = footer;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates layout order_screen and binds its views. */
    public static OrderScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout's own root; with
        // attach set to true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.order_screen, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds layout order_screen; throws NullPointerException naming the first view missing. */
    public static OrderScreenBinding bind(View rootView) {
        // The order of the ids matches the constructor's parameters after the root, so views[i]
        // becomes argument i+1; changing one order without the other mismatches the casts.
        int[] ids = {R.id.order_first_operation, R.id.order_logo, R.id.order_status_text, R.id.order_cheque,
                R.id.order_close_icon, R.id.order_pickup_info, R.id.order_map_view, R.id.order_second_operation,
                R.id.order_trip_view, R.id.order_destination_info, R.id.order_price_info, R.id.order_time_info,
                R.id.order_confirm_button, R.id.order_third_operation, R.id.order_footer_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants, not the root itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Example: if the map view is absent, lookups 0 to 5 succeed, i = 6 throws with
                // the map's full package:type/entry resource name, and the later ids are never
                // checked.
                String name = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
        // A found view of another type throws ClassCastException here, and a root that is not a
        // ScrollView fails on the first cast, after all lookups succeeded.
        return new OrderScreenBinding((ScrollView) rootView, (OperationView) views[0], (ImageView) views[1],
                (TextView) views[2], (Button) views[3], (ImageView) views[4], (TwoTitleView) views[5],
                (MapView) views[6], (OperationView) views[7], (OrderTripView) views[8], (TwoTitleView) views[9],
                (TwoTitleView) views[10], (TwoTitleView) views[11], (Button) views[12], (OperationView) views[13],
                (TextView) views[14]);
    }
}
