/*
 * A binding with no variables or observed fields over the title and list views. dirtyFlags only
 * records whether invalidateAll() has run since the last executeBindings(), which clears it
 * without updating a view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

public final class EmptyStateBinding extends EmptyListBinding {

    /**
     * Puts two view ids at slots 1 and 2; the list and title fields come in through the
     * constructor rather than being looked up here.
     */
    public static final SparseIntArray idMap;

    public long dirtyFlags;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.empty_box, 1);
        idMap.put(R.id.empty_state, 2);
    }

    public EmptyStateBinding(Object bindingComponent, View root, TextView title, RecyclerView list) {
        super(bindingComponent, root, title, list);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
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
     * Sets the single dirty bit, so hasPendingBindings() returns true until executeBindings() clears it.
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
