/*
 * Wraps the toolbar, image button and edit text held by SearchToolbarBinding and updates none of
 * them: executeBindings() only clears the flag. Every flag access is synchronized on the binding
 * itself, so hasPendingBindings() sees a consistent value across threads.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import app.R;

/**
 * Binding with no variables. dirtyFlags holds a single bit that invalidateAll() sets and executeBindings() clears.
 */
public final class SearchBarBinding extends SearchToolbarBinding {
    /**
     * Three ids at slots 1 to 3; the views come in through the constructor rather than being read
     * from these slots here.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;
    static {
        idMap.put(R.id.map_search_query, 1);
        idMap.put(R.id.map_search_query_edit, 2);
        idMap.put(R.id.search_angle, 3);
    }

    public SearchBarBinding(Object bindingComponent, View root, AppCompatImageButton button, EditText editText, Toolbar toolbar) {
        super(bindingComponent, root, button, editText, toolbar);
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
     * Sets the dirty bit before requestRebind() runs, so hasPendingBindings() returns true until executeBindings() clears it.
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
        // Returns false for every field, so no observable change marks this binding dirty.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

}
