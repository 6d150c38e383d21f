package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.R;
import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;

import com.privatix.taxiritm.data.domain.models.order.Driver;
import com.privatix.taxiritm.data.domain.models.order.Order;

/**
 * The driver-found panel's binding (fragment_panel_driver_found) as the mapper builds it: the
 * driver's name over the car and its plate, the order's cost below, and the details row dialling
 * the driver through the order screen's onViewClicked.
 */
public final class DriverFoundPanelBinding extends PriceCardBinding {

    private boolean dirty;

    public DriverFoundPanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) root.findViewById(R.id.driver_found_title),
                (TextView) root.findViewById(R.id.driver_found_subtitle), (TextView) root.findViewById(R.id.driver_found_footer),
                (FrameLayout) root.findViewById(R.id.driver_found_details), (FrameLayout) root.findViewById(R.id.driver_found_summary),
                (TextView) root.findViewById(R.id.driver_found_price), (ImageView) root.findViewById(R.id.driver_found_icon),
                (CardView) root.findViewById(R.id.driver_found_card));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetails(OrderStateViewModel details) {
        this.details = details;
        invalidateAll();
    }

    @Override
    public void setSummary(OrderStateViewActions summary) {
        this.summary = summary;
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
        Order order = details != null ? details.order : Order.EMPTY;
        Driver driver = order.getDriver();
        titleText.setText(driver != null ? driver.getName() : null);
        subtitleText.setText(driver != null ? driver.getAutoTitle() + " " + driver.getAutoLicensePlate() : null);
        footerText.setText(order.getCost());
        OrderStateViewActions actions = summary;
        detailsLayout.setOnClickListener(actions != null ? actions::onViewClicked : null);
    }
}
