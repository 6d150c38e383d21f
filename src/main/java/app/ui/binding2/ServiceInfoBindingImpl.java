/*
 * Binds an address stop row that has no variables or observables. The public two-argument
 * constructor finds the four views by id with mapBindings, hands them to the parent in icon,
 * badge, title, subtitle order, clears the root's tag, and marks the binding dirty. After that,
 * the binding cycle only raises and clears a single flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public final class ServiceInfoBindingImpl extends ServiceInfoBinding {
    /**
     * Each id maps to a slot of mapBindings' result; according to the casts below, slots 1 to 4
     * are the subtitle, title, icon and badge.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131363069, 1);
        viewIds.put(2131363065, 2);
        viewIds.put(2131362122, 3);
        viewIds.put(2131362125, 4);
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
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets 1, so hasPendingBindings() reports pending work until the next executeBindings().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Claims every variable id without storing anything.
        return true;
    }

    public ServiceInfoBindingImpl(Object bindingComponent, View root, AppCompatImageView iconView,
            AppCompatImageView badgeView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, iconView, badgeView, titleText, subtitleText);
    }

    /** The mapper's form: finds the four views of item_address_stop by their ids. */
    public ServiceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 for the root and slots 1 to 4 for the id-mapped views; no included
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ServiceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is icon, badge, title, subtitle, so slot 3 goes first and slot 1 last.
        this(bindingComponent, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every view field is assigned, so the pass it schedules finds the views in
        // place.
        invalidateAll();
    }
}
