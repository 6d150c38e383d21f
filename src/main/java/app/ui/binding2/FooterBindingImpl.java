/*
 * Binds a layout that has no variables and observes nothing, so its binding cycle reduces to
 * raising and clearing one dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with no bound values. executeBindings() only clears the flag that invalidateAll() sets.
 */
public final class FooterBindingImpl extends LayoutBaseBinding {
    /**
     * Arguments go to LayoutBaseBinding in root, field count, component order, and that class
     * reorders them for ViewDataBinding.
     */
    public FooterBindingImpl(View rootView, int localFieldCount, Object bindingComponent) {
        super(rootView, localFieldCount, bindingComponent);
    }

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131363130, 1);
    }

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
            // True only between an invalidateAll and the pass that follows it.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // With nothing registered there is no field change to record, so this reports none.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Claims every variable id without keeping the value.
        return true;
    }
}
