package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding2.SimpleBaseBinding;

/**
 * Binding of layout simple_base, a plain separator line: it binds no variables, so there is
 * nothing to execute.
 */
public final class SimpleBaseBindingImpl extends SimpleBaseBinding {

    public SimpleBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        root.setTag(null);
        setRootTag(root);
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
