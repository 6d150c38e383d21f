/*
 * Fills a bonus row from a BonusHistory. setBonus stores the entry and sets a dirty bit, and
 * executeBindings copies and clears the bits under the lock, then writes the title and description
 * if any bit was set. The constructors locate the views with mapBindings, strip their tags and
 * mark everything dirty so that the first pass runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.privatix.taxiritm.data.domain.models.bonuses.BonusHistory;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BonusItemBindingImpl extends BonusItemBinding2 {
    /**
     * Maps one view id to slot 3 of the array mapBindings returns, which is the slot the private
     * constructor casts to the amount view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new bonus and bit 0x2 a full rebind; both are read and written under this
     * object's lock.
     */
    public long dirtyFlags;

    static {
        viewIds.put(2131362076, 3);
    }

    /**
     * The bonus is stored before the bit is set under the lock, so an executeBindings() that takes the lock
     * afterwards sees it.
     */
    @Override
    public final void setBonus(BonusHistory history) {
        bonus = history;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        BonusHistory bonus = this.bonus;
        // Mask 3 covers both bits, so either a setBonus or an invalidateAll leads to new texts;
        // with neither bit set the views are left untouched.
        long bonusDirty = dirty & 3L;
        String title;
        String description;
        if (bonusDirty != 0L) {
            // A null bonus writes null to both texts, clearing whatever an earlier entry left
            // there.
            if (bonus != null) {
                title = bonus.getTitle();
                description = bonus.getDescription();
            } else {
                title = null;
                description = null;
            }
        } else {
            title = null;
            description = null;
        }
        if (bonusDirty != 0L) {
            TextViewBindingAdapter.setText(descriptionView, description);
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing, which drops a pending 0x1, but mask 3 still rebinds
            // from the current bonus.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean changed;
        // Any other id returns false; a value that is not a BonusHistory throws ClassCastException
        // in the cast.
        if (2 == variableId) {
            this.setBonus(((BonusHistory) variableValue));
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    public BonusItemBindingImpl(Object bindingComponent, final View root, TextView amountView,
            TextView descriptionView, TextView titleView) {
        super(bindingComponent, root, amountView, descriptionView, titleView);
    }

    /** The mapper's form: the amount by its id, the two texts by their binding tags. */
    public BonusItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private BonusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the title, 2 the description and 3 the amount, reordered here to
        // match the parent constructor's amount, description, title order.
        this(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Clears the binding tags that mapBindings matched, so they don't stay on the views.
        descriptionView.setTag(null);
        ((View) bindings[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is set, because the pass it schedules writes to those
        // views.
        invalidateAll();
    }
}
