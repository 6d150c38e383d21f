package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Same as DividerIncludeBinding, plus a thin_icon view at slot 2 that the constructor reads but
 * does not keep.
 */
public final class ThinDividerImageBinding extends FrameBindingBase {
    public static final d_2 includes;
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1L;

    @Nullable
    public final BaseBinding divider;

    static {
        // Three slots: 0 for the include entry, 1 for the divider, 2 for thin_icon from idMap.
        includes = new d_2(3);
        includes.a(0,
            new String[]{"item_thin_divider"},
                new int[]{1}, new int[]{R.layout.item_thin_divider});
        idMap = new SparseIntArray();
        idMap.put(R.id.thin_icon, 2);
    }

    @Override
    public final boolean x(int variableId, Object variable) {
        return true;
    }

    public ThinDividerImageBinding(androidx.databinding.e_2 bindingComponent, View root) {
        super(root, 0, bindingComponent);
        Object[] bindings = ViewDataBinding.n(bindingComponent, root, 3, includes, idMap);
        // Not stored, but the cast still throws if a non-null view at slot 2 is not an
        // AppCompatImageView.
        AppCompatImageView icon = (AppCompatImageView) bindings[2];
        this.divider = (BaseBinding) bindings[1];
        if (this.divider != null) {
            this.divider.k = this;
        }

        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.v(root);
        // Starts dirty: dirtyFlags begins at -1, and l() sets it to 1 and marks the divider too.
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

        // Dirty if this binding or the included divider has pending changes.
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

    /**
     * Forwards the same owner to the divider after the superclass call.
     */
    @Override
    public final void r(androidx.lifecycle.x_2 owner) {
        super.r(owner);
        this.divider.r(owner);
    }
}
