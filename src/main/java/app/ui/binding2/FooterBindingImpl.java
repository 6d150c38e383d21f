package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with no bound values. f() only clears the flag that l() sets.
 */
public final class FooterBindingImpl extends LayoutBaseBinding {
    public FooterBindingImpl(View rootView, int localFieldCount, Object bindingComponent) {
        super(rootView, localFieldCount, bindingComponent);
    }

    /**
     * One resource ID mapped to slot 1. It is static, so all instances share it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131363130, 1);
    }

    public long dirtyFlags;

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, androidx.databinding.a_2 observable) {
        return false;
    }

    /**
     * Accepts every variable id and ignores the value.
     */
    @Override
    public final boolean x(int variableId, Object value) {
        return true;
    }
}
