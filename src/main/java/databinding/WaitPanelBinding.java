package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Binding of layout fragment_panel_wait, the waiting panel: its views by id and the two variables
 * the panel hands over (the order state view model and the screen's actions, kept untyped as this
 * binding builds before the order screen's classes). No view reads the variables, so there is
 * nothing to execute.
 */
public final class WaitPanelBinding extends ViewDataBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.wait_bottom_sheet, 1);
        VIEW_IDS.put(R.id.wait_back_button, 2);
        VIEW_IDS.put(R.id.wait_order_image, 3);
        VIEW_IDS.put(R.id.wait_count, 4);
        VIEW_IDS.put(R.id.wait_info_button, 5);
        VIEW_IDS.put(R.id.driver_give_driver_amount_text, 6);
        VIEW_IDS.put(R.id.order_driver_rating_layout, 7);
        VIEW_IDS.put(R.id.order_driver_rating_text, 8);
        VIEW_IDS.put(R.id.wait_cancel_button, 9);
    }

    public final CardView bottomSheet;
    public final View backButton;
    public final ImageView orderImage;
    public final TextView waitCount;
    public final View infoButton;
    public final View driverGiveDriverAmountText;
    public final View orderDriverRatingLayout;
    public final TextView orderDriverRatingText;
    public final TextView cancelButton;

    public Object routeState;
    public Object details;

    public WaitPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private WaitPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        bottomSheet = (CardView) bindings[1];
        backButton = (View) bindings[2];
        orderImage = (ImageView) bindings[3];
        waitCount = (TextView) bindings[4];
        infoButton = (View) bindings[5];
        driverGiveDriverAmountText = (View) bindings[6];
        orderDriverRatingLayout = (View) bindings[7];
        orderDriverRatingText = (TextView) bindings[8];
        cancelButton = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public static WaitPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_panel_wait, parent, attachToParent);
    }

    public void setRouteState(Object routeState) {
        this.routeState = routeState;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
