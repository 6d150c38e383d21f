package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.R;

/**
 * Binding of layout overlay_no_internet_with_call, the no-internet overlay with a call to support:
 * it binds no variables, so there is nothing to execute.
 */
public final class OverlayNoInternetWithCallBinding extends ActivityMainContentBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.no_internet_call_button, 1);
    }

    public OverlayNoInternetWithCallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idMap));
    }

    private OverlayNoInternetWithCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
