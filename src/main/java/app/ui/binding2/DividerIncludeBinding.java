/*
 * Builds its view slots once in the constructor through mapBindings, keeps the included divider
 * binding as a child, and starts out dirty, so the first executeBindings() pass also runs the
 * divider. With no variables and no observed fields, the only state is dirtyFlags, read and
 * written under the binding's own lock.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Wraps a frame that includes one item_thin_divider layout. executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() are all passed
 * on to that divider.
 */
public final class DividerIncludeBinding extends FrameBindingBase {
    /**
     * Two slots: slot 0 is the frame cast in the constructor, and slot 1 is the include, which
     * mapBindings fills with the divider's own binding.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public long dirtyFlags = -1L;

    @Nullable
    public final BaseBinding divider;

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0,
             new String[]{"item_thin_divider"},
                   new int[]{1}, new int[]{R.layout.item_thin_divider});
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public DividerIncludeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        // No id map is passed, so only the root and the include are found; bindings[1] may be
        // null, hence the null checks around divider.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, null);
        this.divider = (BaseBinding) bindings[1];
        if (this.divider != null) {
            setContainedBinding(this.divider);
        }

        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Starts dirty: dirtyFlags begins at -1, and invalidateAll() then sets it to 1 and marks the divider
        // as well.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs after this binding's flag is cleared, so the divider's pending work is executed in
        // the same pass.
        executeBindingsOn(this.divider);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A clean wrapper still reports pending work when the included divider is dirty.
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
        super.setLifecycleOwner(owner);
        if (this.divider != null) {
            this.divider.setLifecycleOwner(owner);
        }
    }
}
