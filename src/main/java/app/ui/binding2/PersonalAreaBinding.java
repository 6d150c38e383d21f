/*
 * Binds the personal area screen to an AccountViewModel and drives two included bindings.
 * setState() stores the model and sets bit 0x4. executeBindings() registers for the model's
 * editMode flag, hides the button while that flag is true, and gives the button a listener that
 * turns editMode on. It also hands the model to both included bindings and then runs their pending
 * work. A click therefore returns through onFieldChange() as bit 0x1 and hides the button on the
 * next pass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import profile.AccountViewModel;
import ui.base.SafeClickListener;

public final class PersonalAreaBinding extends PersonalAreaBaseBinding  {

    /**
     * 5 is the slot count and must match the count passed to mapBindings() in the constructor
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    public PersonalAreaClickListener clickListener;

    // 0x1: state.editMode, 0x2: defaultInfoBinding, 0x4: state, 0x8: invalidate all
    public long dirtyFlags = -1L;

    public final SheetBinding editInfoBinding;

    static {
        // The two included layouts sit inside slot 1, the LinearLayout. mapBindings() puts their
        // bindings in slots 3 and 4, which the constructor reads as editInfoBinding and
        // defaultInfoBinding.
        sIncludes.setIncludes(1, new String[] {"layout_personal_area_info_default", "layout_personal_area_info_edit"}
        , new int[] {3, 4}
        , new int[] {2131558631, 2131558632});
    }

    public PersonalAreaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private PersonalAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CoordinatorLayout) bindings[0]
            , (BaseBinding) bindings[4]
            , (FloatingActionButton) bindings[2]
            );

        this.coordinatorLayout.setTag(null);
        if (this.defaultInfoBinding != null) {
            setContainedBinding(this.defaultInfoBinding);
        }
        this.fab.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Assigned before the invalidateAll() at the end of the constructor, which calls
        // editInfoBinding.invalidateAll().
        this.editInfoBinding = (SheetBinding) bindings[3];
        if (this.editInfoBinding != null) {
            setContainedBinding(this.editInfoBinding);
        }
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 8 is the invalidate-all bit and lies in both the 0xd and 0xc masks. The next
                // pass therefore refreshes the button's visibility, its listener and the included
                // bindings' state.
                dirtyFlags = 8;
        }
        editInfoBinding.invalidateAll();
        defaultInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setState((AccountViewModel) value);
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
        // The parent counts as pending while either included binding still has work.
        if (editInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (defaultInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateEditMode((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDefaultInfoBinding((BaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateEditMode(ObservableBoolean stateEditMode, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean reports when set() changes it, so only that
        // marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultInfoBinding(BaseBinding defaultInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included bindings observe under the same lifecycle as this
        // one.
        editInfoBinding.setLifecycleOwner(lifecycleOwner);
        defaultInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int fabVisibility = 0;
        PersonalAreaClickListener fabClickListener = null;
        ObservableBoolean stateEditMode = null;
        boolean stateEditModeValue = false;
        AccountViewModel state = mState;

        // 0xd is editMode (0x1), state (0x4) and invalidate-all (0x8). For example, a click sets
        // only 0x1, so visibility is recomputed here while the 0xc blocks stay skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (state != null) {
                    stateEditMode = state.editMode;
                }
                // field 0 here matches case 0 in onFieldChange() and bit 0x1
                updateRegistration(0, stateEditMode);

                // With no state or no flag the value stays false, so the button is shown.
                if (stateEditMode != null) {
                    stateEditModeValue = stateEditMode.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(stateEditModeValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the button is hidden while the state is in edit mode
                fabVisibility = ((stateEditModeValue) ? (View.GONE) : (View.VISIBLE));

            // The listener is created once, kept in clickListener, and retargeted at the current
            // state whenever the state or everything changed.
            if ((dirtyFlags & 0xcL) != 0 && state != null) {
                fabClickListener = clickListener;
                if (fabClickListener == null) {
                    fabClickListener = new PersonalAreaClickListener();
                    clickListener = fabClickListener;
                }
                fabClickListener.state = state;
            }
        }
        // With a null state the button loses its click handler and both included bindings receive
        // null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.defaultInfoBinding.setState(state);
            View view = this.fab;
            int clickInterval = SafeClickListener.NONE;
            view.setOnClickListener(fabClickListener);
            this.editInfoBinding.setViewModel(state);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.fab.setVisibility(fabVisibility);
        }
        // These run after the state has been pushed into the included bindings, so their passes
        // see the new model.
        executeBindingsOn(editInfoBinding);
        executeBindingsOn(defaultInfoBinding);
    }

    public static final class PersonalAreaClickListener extends SafeClickListener {
        public AccountViewModel state;

        @Override
        public final void onSafeClick(View view) {
            // Only turns edit mode on. The editMode registration made in executeBindings() then
            // marks bit 0x1, and the next pass sets the button to View.GONE.
            state.editMode.set(true);
        }
    }

        /**
         * bit 0x4, and 2 is the same variable id that setVariable() accepts
         */
        @Override
        public final void setState(AccountViewModel state) {
            // Stored before bit 0x4 is set, so the pass triggered by that bit reads this value.
            this.mState = state;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
}
