/*
 * Binds a toolbar and list layout that has no variables or observables, so its flag only records
 * that a pass is pending. invalidateAll() sets 0x1 and requests a rebind, hasPendingBindings()
 * reports it, and executeBindings() just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.privatix.taxiritm.R;

public final class RouteListBinding extends RecyclerToolbarBinding {

    public RouteListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
            Toolbar toolbar) {
        super(_bindingComponent, _root, recyclerView, toolbar);
    }

    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Maps the toolbar id to slot 1 and the list id to slot 2.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.recyclerView, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are bound from data, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

}
