package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.R;
import app.favorites.OrderStateViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;

/**
 * The order panel's pin overlay binding (pin_overlay) as the mapper builds it. OrderPanelFragment
 * fills the title and the orders counter itself; the add button runs the view model's primary
 * action (recentre on the pick-up point, or clear the route with no order).
 */
public final class PinOverlayPanelBinding extends PinOverlayBinding {

    private boolean dirty;

    public PinOverlayPanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) root.findViewById(R.id.pin_overlay_title),
                (FrameLayout) root.findViewById(R.id.pin_overlay_top), (FrameLayout) root.findViewById(R.id.pin_overlay_bottom),
                (TextView) root.findViewById(R.id.pin_overlay_subtitle),
                (FloatingActionButton) root.findViewById(R.id.pin_overlay_add),
                (FloatingActionButton) root.findViewById(R.id.pin_overlay_locate), (PinScreenOverlayLayout) root,
                (FloatingActionButton) root.findViewById(R.id.pin_overlay_confirm));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetails(OrderStateViewModel details) {
        this.details = details;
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
        OrderStateViewModel viewModel = details;
        addButton.setOnClickListener(viewModel != null ? view -> viewModel.performPrimaryAction() : null);
    }
}
