/*
 * A data binding with three id-mapped views, no variables and no observed fields; it only tracks
 * whether a rebind is pending. invalidateAll() raises dirtyFlags and requests a rebind,
 * executeBindings() clears the flag without touching any view, and hasPendingBindings() reports
 * it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.R;

public final class ContentBinding extends FrameBindingBase {
    /**
     * Maps three view ids to bindings-array slots 1 to 3; this class stores none of those views in
     * fields.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idMap.put(R.id.recycler_view_result, 1);
        idMap.put(R.id.empty_text_view, 2);
        idMap.put(R.id.navigate_current_location_container, 3);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value; no field holds a variable.
        return true;
    }

    public ContentBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * dirtyFlags starts at 0. Only this method sets it, to 1, and it stays set until executeBindings() clears
     * it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

}
