/*
 * Concrete binding for the reserved-ride panel: the public constructor runs mapBindings over the
 * root to collect the panel's views into a 16-slot array, picks ten of them for
 * BaseDetailBinding's fields, and schedules one binding pass. Its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binds no data. executeBindings only clears the flags, setVariable accepts any id, and onFieldChange() always
 * returns false.
 */
public final class DetailBinding extends BaseDetailBinding {
    /**
     * Holds 1 after invalidateAll until the next executeBindings, otherwise 0.
     */
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    public DetailBinding(Object bindingComponent, View root, TextView titleView, ConstraintLayout contentLayout, TextView subtitleView, Button actionButton, TextView priceView, TextView distanceView, TextView dateView, TextView statusView, TextView amountView, CardView cardView) {
        super(bindingComponent, root, titleView, contentLayout, subtitleView, actionButton, priceView, distanceView, dateView, statusView, amountView, cardView);
    }

    /** The mapper's form: the panel's views by their ids. */
    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: slot 0 plus the slots 1 to 15 that VIEW_ID_MAP assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 6, 9, 10 and 11 are filled by mapBindings but not kept in any field; the view
        // in slot 0 has its tag cleared once mapping has read it.
        this(bindingComponent, root, (TextView) bindings[15], (ConstraintLayout) bindings[1],
                (TextView) bindings[2], (Button) bindings[14], (TextView) bindings[5],
                (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[13], (CardView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding only after the views are mapped, then invalidateAll sets
        // the flag and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Keys are view ids and values are their slots in the array mapBindings fills; the
        // constructor's casts depend on these slot numbers, so changing a slot means changing its
        // cast too.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362638, 1);
        VIEW_ID_MAP.put(2131362639, 2);
        VIEW_ID_MAP.put(2131362226, 3);
        VIEW_ID_MAP.put(2131363131, 4);
        VIEW_ID_MAP.put(2131362758, 5);
        VIEW_ID_MAP.put(2131362760, 6);
        VIEW_ID_MAP.put(2131362761, 7);
        VIEW_ID_MAP.put(2131362762, 8);
        VIEW_ID_MAP.put(2131362764, 9);
        VIEW_ID_MAP.put(2131362766, 10);
        VIEW_ID_MAP.put(2131362765, 11);
        VIEW_ID_MAP.put(2131362759, 12);
        VIEW_ID_MAP.put(2131362763, 13);
        VIEW_ID_MAP.put(2131362757, 14);
        VIEW_ID_MAP.put(2131362072, 15);
    }
}
