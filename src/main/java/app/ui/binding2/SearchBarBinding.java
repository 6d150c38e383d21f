package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import app.R;

/**
 * Binding with no variables. dirtyFlags holds a single bit that l() sets and f() clears.
 */
public final class SearchBarBinding extends SearchToolbarBinding {
    /**
     * Maps three view ids to slots 1 to 3.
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
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the dirty bit before q() runs, so i() returns true until f() clears it.
     */
    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, androidx.databinding.a_2 observable) {
        return false;
    }
    /**
     * Accepts any variable id and ignores the value.
     */
    @Override
    public final boolean x(int variableId, Object variable) {
        return true;
    }

}
