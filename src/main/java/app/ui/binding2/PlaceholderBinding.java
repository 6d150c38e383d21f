package app.ui.binding2;

import android.view.View;

import androidx.databinding.a_2;

/**
 * Binding with no variables and no observables. l() and f() only set and clear bit 1.
 */
public final class PlaceholderBinding extends SimpleBaseBinding {
    public long dirtyFlags;

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is observed, so no change is ever reported.
     */
    @Override
    public final boolean o(int localFieldId, int fieldId, a_2 observable) {
        return false;
    }

    /**
     * Accepts every variable id and ignores the value.
     */
    @Override
    public final boolean x(int variableId, Object obj) {
        return true;
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public PlaceholderBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
