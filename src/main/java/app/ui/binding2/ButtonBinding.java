/*
 * Binds the toolbar menu's floating action button to an OrderStateViewModel. setRouteState() and
 * invalidateAll() set a dirty bit and request a rebind. executeBindings() later takes those bits
 * and attaches a reused ButtonClickListener that forwards clicks to the state's orderRepository. A
 * pass only touches the button when bit 0x1 or 0x2 is set.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;


import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.favorites.OrderStateViewModel;
import ui.base.SafeClickListener;

public final class ButtonBinding extends ButtonBaseBinding  {

    public ButtonClickListener clickListener;

    // 0x1: routeState, 0x2: invalidate all
    public long dirtyFlags;

    /**
     * invalidateAll() is not called and dirtyFlags starts at 0, so nothing is pending until invalidateAll() or
     * setRouteState runs
     */
    public ButtonBinding(Object bindingComponent, View root, FloatingActionButton fab) {
        super(bindingComponent, root, fab);
    }

    /**
     * The mapper's form for fragment_toolbar_menu, built as the first commit's mapper does: the
     * menu button is slot 1, found by its binding tag.
     */
    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FloatingActionButton) bindings[1]);
        // This value does not survive, because the invalidateAll() call at the end of this
        // constructor replaces it with 0x2.
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        fab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (2 == variableId) {
            setRouteState((OrderStateViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a setRouteState() arriving mid-pass
        // sets a fresh bit and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderStateViewModel routeState = mRouteState;
        // 0x3 covers both the variable bit and the invalidate-all bit. For example, right after
        // construction dirtyFlags is 0x2, 0x2 & 0x3 is 0x2, and the button is rebound.
        long routeStateDirty = dirtyFlags & 0x3L;
        ButtonClickListener listener = null;
        // One listener is created lazily and kept in clickListener. Later passes only retarget its
        // routeState.
        if (routeStateDirty != 0 && routeState != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new ButtonClickListener();
                clickListener = listener;
            }
            listener.routeState = routeState;
        }

        if (routeStateDirty != 0) {
            View view = this.fab;
            int clickInterval = SafeClickListener.NONE;
            // With no route state the listener stays null, so this call removes any earlier click
            // handler from the button.
            view.setOnClickListener(listener);
        }
    }

    public static final class ButtonClickListener extends SafeClickListener {
        public OrderStateViewModel routeState;

        @Override
        public final void onSafeClick(View view) {
            routeState.orderRepository.onViewClicked();
        }
    }

        /**
         * bit 0x1, and 2 matches the variable id that setVariable() accepts
         */
        @Override
        public final void setRouteState(OrderStateViewModel routeState) {
            // The field is stored before the bit is set, so the pass that sees 0x1 reads the new
            // value.
            this.mRouteState = routeState;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
}
