package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.R;
import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;
import databinding.AvatarView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privatix.taxiritm.data.domain.models.order.Driver;
import com.privatix.taxiritm.data.domain.models.order.Order;

/**
 * The on-trip panel's binding (fragment_panel_simple_review) as the mapper builds it: the driver
 * and the car, the plate, the destination and the cost of the order the view model shows, and the
 * included address bar bound as its own AvatarView.
 */
public final class TripPanelBinding extends HomeScreenBinding {

    private boolean dirty;

    public TripPanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, new AvatarView(bindingComponent, root.findViewById(R.id.trip_address_bar)),
                (TextView) root.findViewById(R.id.trip_arrival_time), (TextView) root.findViewById(R.id.trip_orders_count),
                (TextView) root.findViewById(R.id.trip_car_number), (ImageView) root.findViewById(R.id.trip_driver_photo),
                (ConstraintLayout) root.findViewById(R.id.trip_driver_info), (TextView) root.findViewById(R.id.trip_driver_name),
                (LinearLayout) root.findViewById(R.id.trip_history), (FrameLayout) root.findViewById(R.id.trip_map_icon),
                (TextView) root.findViewById(R.id.trip_history_subtitle), (TextView) root.findViewById(R.id.trip_history_title),
                (ImageView) root.findViewById(R.id.trip_status_badge), (FloatingActionButton) root.findViewById(R.id.trip_button),
                (TextView) root.findViewById(R.id.trip_destination), (TextView) root.findViewById(R.id.trip_cost),
                (TextView) root.findViewById(R.id.trip_status_subtitle), (TextView) root.findViewById(R.id.trip_status_title),
                (TextView) root.findViewById(R.id.trip_map_icon_label));
        originLabel = root.findViewById(R.id.trip_origin);
        destinationLabel = root.findViewById(R.id.trip_to);
        orderBonusesTextView = root.findViewById(R.id.trip_bonuses);
        priceLabel = root.findViewById(R.id.trip_car_image);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHomeViewModel(OrderStateViewActions homeViewModel) {
        this.homeViewModel = homeViewModel;
        invalidateAll();
    }

    @Override
    public void setTripViewModel(OrderStateViewModel tripViewModel) {
        this.tripViewModel = tripViewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        Order order = tripViewModel != null ? tripViewModel.order : Order.EMPTY;
        Driver driver = order.getDriver();
        statusTitleLabel.setText(R.string.notification_title_in_progress);
        driverRatingLabel.setText(driver != null ? driver.getName() : null);
        statusSubtitleLabel.setText(driver != null ? driver.getAutoTitle() : null);
        driverPublicIdLabel.setText(driver != null ? driver.getAutoLicensePlate() : null);
        pickupAddressLabel.setText(order.getAddressTo() != null ? order.getAddressTo().getDescription() : null);
        statusLabel.setText(order.getCost());
        // The order screen takes the panel's map and rate clicks, as the panels' home model.
        OrderStateViewActions home = homeViewModel;
        mapIconContainer.setOnClickListener(home != null ? view -> home.onMapClick() : null);
        buttonPrimary.setOnClickListener(home != null ? view -> home.onRateClick() : null);
    }
}
