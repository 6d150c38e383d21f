/*
 * Binds a frame that includes one item_thin_divider and holds an icon view, keeping the divider's
 * binding as a child. invalidateAll() and setLifecycleOwner() pass on to the divider when it
 * exists, executeBindings() runs it after clearing the flag, and hasPendingBindings() asks it only
 * when this binding's flag is clear. With no variables and no observed fields, dirtyFlags is the
 * only state.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class ThinDividerImageBinding extends FrameBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1L;

    @Nullable
    public final BaseBinding divider;

    static {
        // Three slots: the root frame at 0, the divider include at 1 and the icon at 2 through
        // idMap.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0,
            new String[]{"item_thin_divider"},
                new int[]{1}, new int[]{R.layout.item_thin_divider});
        idMap = new SparseIntArray();
        // Only the icon is found by id; the root and the include come from the includes table.
        idMap.put(R.id.thin_icon, 2);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ThinDividerImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, idMap);
        AppCompatImageView icon = (AppCompatImageView) bindings[2];
        // mapBindings leaves slot 1 null when the include is absent, and the null checks on
        // divider allow for that.
        this.divider = (BaseBinding) bindings[1];
        if (this.divider != null) {
            setContainedBinding(this.divider);
        }

        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Starts dirty: dirtyFlags begins at -1, and invalidateAll() sets it to 1 and marks the divider too, if present.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.divider);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the divider alone is enough to report true.
        if (this.divider != null && this.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        if (this.divider != null) {
            this.divider.invalidateAll();
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner is set on this binding first, then on the divider if present.
        super.setLifecycleOwner(owner);
        if (this.divider != null) {
            this.divider.setLifecycleOwner(owner);
        }
    }
}
