/*
 * Binding for a layout with nothing to bind: its whole state is dirtyFlags, which invalidateAll
 * sets to 1 before requesting a rebind and executeBindings resets to 0, so hasPendingBindings is
 * true only between those calls.
 */
package app.ui.binding2;

import android.view.View;

/**
 * Has no variables and observes nothing. setVariable accepts any id without storing the value, and
 * onFieldChange() always reports no change.
 */
public final class PlaceholderBinding2 extends BaseBinding {

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Because of this, BaseBinding.setState returns normally, but nothing in this layout
        // receives the state.
        return true;
    }

    /**
     * Arguments reach ViewDataBinding through BaseBinding, which passes them on in (component,
     * root, count) order.
     */
    public PlaceholderBinding2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
