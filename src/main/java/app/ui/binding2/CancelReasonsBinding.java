package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

/**
 * The cancel-reason screen's binding (activity_cancel_order) as the mapper builds it: the toolbar
 * and the list of reasons, which SelectCancelReasonActivity fills; it binds no variables.
 */
public final class CancelReasonsBinding extends RecyclerToolbarBinding {

    public CancelReasonsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (RecyclerView) root.findViewById(R.id.recyclerView), (Toolbar) root.findViewById(R.id.toolbar));
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
