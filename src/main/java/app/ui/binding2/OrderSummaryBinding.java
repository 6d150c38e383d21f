/*
 * Binds an order-state panel: executeBindings wires four click listeners that forward to the
 * OrderStateViewActions variable and sets the second label's enabled state from the state's
 * actionsEnabled observable. setVariable, onFieldChange and invalidateAll only set bits in
 * dirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock,
 * then updates only the views whose bits are set. Listener objects are created once and reused,
 * with only their owner replaced on later passes.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ui.base.SafeClickListener;

public final class OrderSummaryBinding extends FabTextBinding {
    public PrimaryClickListener primaryListener;
    public ViewClickListener viewListener;
    public SecondaryClickListener secondaryListener;
    public TertiaryClickListener tertiaryListener;
    /**
     * Bit 1 marks an actionsEnabled change, 2 a new actions variable, 4 a new state variable and 8
     * a full invalidation; all reads and writes happen under synchronized(this).
     */
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP;

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderStateViewActions actions = viewModel;
        OrderStateViewModel currentState = state;
        PrimaryClickListener primary = null;
        // Mask 10 keeps bits 2 and 8, so listeners are rebound only after the actions variable
        // changes or invalidateAll; setVariable(2, s) leaves flags 4, 10 & 4 = 0, and the
        // listeners stay as they were.
        long listenerFlags = 10L & flags;
        SecondaryClickListener secondary = null;
        TertiaryClickListener tertiary = null;
        ViewClickListener viewClick = null;
        // With null actions all four locals stay null, and the setOnClickListener calls below
        // clear the views' listeners.
        if (listenerFlags != 0L && actions != null) {
            primary = primaryListener;
            if (primary == null) {
                primary = new PrimaryClickListener();
                primaryListener = primary;
            }

            primary.owner = actions;
            viewClick = viewListener;
            if (viewClick == null) {
                viewClick = new ViewClickListener();
                viewListener = viewClick;
            }

            viewClick.owner = actions;
            secondary = secondaryListener;
            if (secondary == null) {
                secondary = new SecondaryClickListener();
                secondaryListener = secondary;
            }

            secondary.owner = actions;
            tertiary = tertiaryListener;
            if (tertiary == null) {
                tertiary = new TertiaryClickListener();
                tertiaryListener = tertiary;
            }

            tertiary.owner = actions;
        }

        // Mask 13 keeps bits 1, 4 and 8: an actionsEnabled change, a new state or invalidateAll
        // each refresh the enabled state.
        long enabledFlags = 13L & flags;
        boolean enabled = false;
        androidx.databinding.ObservableBoolean actionsEnabled = null;
        if (enabledFlags != 0L) {
            if (currentState != null) {
                actionsEnabled = currentState.actionsEnabled;
            }

            // Called with local field 0, the id onFieldChange() reacts to, even when the value is null.
            this.updateRegistration(0, actionsEnabled);
            // A null state or a null actionsEnabled leaves enabled false, so the second label is
            // disabled.
            if (actionsEnabled != null) {
                enabled = actionsEnabled.get();
            }
        }

        if (listenerFlags != 0L) {
            // The value is read but not used.
            int interval = SafeClickListener.NONE;
            this.titleView.setOnClickListener(primary);
            this.actionButton.setOnClickListener(viewClick);
            this.firstLabel.setOnClickListener(secondary);
            this.secondLabel.setOnClickListener(tertiary);
        }

        if (enabledFlags != 0L) {
            this.secondLabel.setEnabled(enabled);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 8 passes both masks (10 & 8 and 13 & 8 are nonzero), so the next pass
            // rebinds listeners and the enabled state together.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableBoolean actionsEnabled = (androidx.databinding.ObservableBoolean) observable;
        // Only fieldId 0 sets bit 1; any other property id on the observable returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Id 1 takes the actions object and id 2 the state; each sets its bit, notifies that id
        // and requests a rebind, while any other id returns false and stores nothing. A value of
        // the wrong type throws ClassCastException.
        if (1 == variableId) {
            this.viewModel = (OrderStateViewActions) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (2 == variableId) {
            this.state = (OrderStateViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    public OrderSummaryBinding(Object bindingComponent, View root, TextView titleView, FloatingActionButton actionButton, TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, root, titleView, actionButton, firstLabel, secondLabel);
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131363131, 5);
    }

    /**
     * executeBindings assigns owner before it sets the listener on a view, so a listener attached
     * there has a non-null owner.
     */
    public static final class PrimaryClickListener extends SafeClickListener {
        public OrderStateViewActions owner;

        @Override
        public final void onSafeClick(View view) {
            this.owner.onMapClick();
        }
    }

    public static final class SecondaryClickListener extends SafeClickListener {
        public OrderStateViewActions owner;

        @Override
        public final void onSafeClick(View view) {
            this.owner.onChatClick();
        }
    }

    public static final class TertiaryClickListener extends SafeClickListener {
        public OrderStateViewActions owner;

        @Override
        public final void onSafeClick(View view) {
            this.owner.onBackClick();
        }
    }

    public static final class ViewClickListener extends SafeClickListener {
        public OrderStateViewActions owner;

        @Override
        public final void onSafeClick(View view) {
            this.owner.onViewClicked(view);
        }
    }
}
