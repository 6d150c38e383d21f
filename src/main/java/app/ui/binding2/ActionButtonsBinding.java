/*
 * Attaches click listeners to the cancel and save buttons that forward clicks to a presenter.
 * setVariable(1, …) stores the presenter, raises a dirty bit and asks for a rebind.
 * executeBindings() later takes and clears the bits under this object's lock, creates the two
 * listeners once, points them at the current presenter and installs them. hasPendingBindings()
 * reports whether any bit is still waiting, and invalidateAll() forces the same rewiring without a
 * new presenter.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;
import ui.base.SafeClickListener;

/**
 * Wires the cancel and save buttons to an OrderStateViewActions presenter. Bit 0x1 marks a new
 * presenter and 0x4 a full rebind from invalidateAll().
 */
public final class ActionButtonsBinding extends HeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached listener instances, created on the first rebind that has a presenter and reused
     * afterwards, so a new presenter only changes each listener's presenter field.
     */
    public CancelClickListener cancelListener;
    public SaveClickListener saveListener;
    /**
     * Written by setVariable() and invalidateAll() and cleared by executeBindings(), always under
     * this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(app.R.id.center_buttons, 3);
    }

    public ActionButtonsBinding(Object bindingComponent, View root, TextView cancelButton, TextView saveButton) {
        super(bindingComponent, root, cancelButton, saveButton);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderStateViewActions presenter = this.presenter;
        // 5 is 0x1 | 0x4, so both a new presenter and invalidateAll() lead to rewiring; for
        // example flags 0x4 give 4 and the buttons are rewired, while flags 0 give 0 and nothing
        // is touched.
        long presenterMask = dirtyFlags & 5L;
        CancelClickListener cancelClick;
        SaveClickListener saveClick;
        // With a null presenter the listeners stay null, so the buttons below are detached rather
        // than left pointing at an earlier presenter.
        if (presenterMask != 0L && presenter != null) {
            cancelClick = cancelListener;
            if (cancelClick == null) {
                cancelClick = new CancelClickListener();
                cancelListener = cancelClick;
            }
            // Repointing the existing listener means a second setVariable(1, q) reuses the same
            // objects and later clicks go to q.
            cancelClick.presenter = presenter;
            saveClick = saveListener;
            if (saveClick == null) {
                saveClick = new SaveClickListener();
                saveListener = saveClick;
            }
            saveClick.presenter = presenter;
        } else {
            cancelClick = null;
            saveClick = null;
        }
        if (presenterMask != 0L) {
            View view = cancelButton;
            int clickInterval = SafeClickListener.NONE;
            // Runs whenever the mask is set, even with null listeners, which clears any earlier
            // click handler on both buttons.
            view.setOnClickListener(cancelClick);
            saveButton.setOnClickListener(saveClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by setVariable() or invalidateAll() has not yet been consumed
            // by executeBindings().
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: a pending 0x1 is replaced, but 0x4 alone still satisfies
            // mask 5, so both buttons are rewired.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    /**
     * Id 1 stores the presenter and sets 0x1, so the next executeBindings() rewires both buttons.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 1 stores anything; any id other than 1 or 2 returns false.
        if (1 == variableId) {
            presenter = (OrderStateViewActions) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            d(1);
            requestRebind();
        } else if (2 == variableId) {
            OrderStateViewModel viewModel = (OrderStateViewModel) variable;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Forwards a cancelButton click to presenter.onMapClick(). The presenter is assigned in executeBindings()
     * before the listener is attached.
     */
    public static final class CancelClickListener extends SafeClickListener {
        /**
         * Set by executeBindings() before the listener is attached, and replaced in place on later
         * rebinds.
         */
        public OrderStateViewActions presenter;

        @Override
        public final void onSafeClick(View view) {
            presenter.onMapClick();
        }
    }

    /**
     * Forwards a saveButton click to presenter.onChatClick(), using the presenter assigned in executeBindings().
     */
    public static final class SaveClickListener extends SafeClickListener {
        /**
         * Replaced in place whenever executeBindings() runs with mask 5 and a non-null presenter.
         */
        public OrderStateViewActions presenter;

        @Override
        public final void onSafeClick(View view) {
            presenter.onChatClick();
        }
    }
}
