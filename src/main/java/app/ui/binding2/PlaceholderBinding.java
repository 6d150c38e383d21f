/*
 * Provides a concrete binding over SimpleBaseBinding whose only state is a one-bit dirty flag, so
 * it takes part in the rebind cycle without writing any view.
 */
package app.ui.binding2;

import android.view.View;


/**
 * Binding with no variables and no observables. invalidateAll() and executeBindings() only set and clear bit 1.
 */
public final class PlaceholderBinding extends SimpleBaseBinding {
    /**
     * Starts at 0, so hasPendingBindings() is false until invalidateAll() runs; the constructor
     * does not call it.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Always false, so no observable change schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public PlaceholderBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
