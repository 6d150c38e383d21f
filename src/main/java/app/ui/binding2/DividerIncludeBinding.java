package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Wraps a frame that includes one item_thin_divider layout. f(), i(), l() and r() are all passed
 * on to that divider.
 */
public final class DividerIncludeBinding extends FrameBindingBase {
    public static final d_2 includes;
    public long dirtyFlags = -1L;

    @Nullable
    public final BaseBinding divider;

    static {
        // The include entry for slot 0 puts item_thin_divider at index 1, which the constructor
        // reads back from bindings[1].
        includes = new d_2(2);
        includes.a(0,
             new String[]{"item_thin_divider"},
                   new int[]{1}, new int[]{R.layout.item_thin_divider});
    }

    @Override
    public final boolean x(int variableId, Object variable) {
        return true;
    }

    public DividerIncludeBinding(androidx.databinding.e_2 bindingComponent, View root) {
        super(root, 0, bindingComponent);
        Object[] bindings = ViewDataBinding.n(bindingComponent, root, 2, includes, null);
        this.divider = (BaseBinding) bindings[1];
        // The divider slot is treated as nullable and linked back only when present.
        if (this.divider != null) {
            this.divider.k = this;
        }

        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.v(root);
        // Starts dirty: dirtyFlags begins at -1, and l() then sets it to 1 and marks the divider
        // as well.
        this.l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        this.divider.g();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports dirty if this binding or the divider is. Own flags are read under the lock, and
        // the divider is asked outside it.
        if (this.divider.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.divider.l();
        this.q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, androidx.databinding.a_2 observable) {
        return false;
    }

    @Override
    public final void r(androidx.lifecycle.x_2 owner) {
        super.r(owner);
        this.divider.r(owner);
    }
}
