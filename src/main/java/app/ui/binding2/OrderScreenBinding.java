package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvorix.taxiritm.uikit.views.order.OperationView;
import com.renvorix.taxiritm.uikit.views.order.OrderTripView;
import com.renvorix.taxiritm.uikit.views.order.TwoTitleView;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an order screen inside a ScrollView. getRoot returns that ScrollView.
 */
public final class OrderScreenBinding implements ViewBinding {
    public final ScrollView root;
    public final OperationView firstOperation;
    public final ImageView logo;
    public final TextView statusText;
    public final Button cancelButton;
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

    /**
     * Stores each view as given, without null checks. Three OperationView and four TwoTitleView
     * parameters share types, so passing them in the wrong order still compiles and binds the
     * wrong views. The caller's order must match this list.
     */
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
        this.cancelButton = cancel;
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
}
