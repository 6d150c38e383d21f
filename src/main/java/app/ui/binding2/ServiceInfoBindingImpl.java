package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ServiceInfoBindingImpl extends ServiceInfoBinding {
    /**
     * Maps four resource IDs to binding slots 1-4. It is static, so all instances share it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131363069, 1);
        viewIds.put(2131363065, 2);
        viewIds.put(2131362122, 3);
        viewIds.put(2131362125, 4);
    }

    /**
     * Clears the flags without writing any view; this binding has no bound values.
     */
    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets 1, so i() reports pending work until the next f().
     */
    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, androidx.databinding.a_2 observable) {
        return false;
    }

    /**
     * Reports every variable as handled and ignores the value.
     */
    @Override
    public final boolean x(int variableId, Object value) {
        return true;
    }

    public ServiceInfoBindingImpl(Object bindingComponent, View root, AppCompatImageView iconView,
            AppCompatImageView badgeView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, iconView, badgeView, titleText, subtitleText);
    }
}
