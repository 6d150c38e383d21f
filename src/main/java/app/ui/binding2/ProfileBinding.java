package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;


import profile.AccountViewModel;

public final class ProfileBinding extends PersonalCardsListBinding  {

    /**
     * registers one view id at index 1
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362114, 1);
    }

    public long dirtyFlags;

    public ProfileBinding(Object bindingComponent, View root, Button button, LinearLayout layout) {
        super(bindingComponent, root, button, layout);
    }

    /**
     * 2 is the only bit this class sets, and setVariable() never marks anything dirty, so only this call
     * leaves work pending
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // the state variable is accepted but nothing in this layout binds to it
            AccountViewModel state = (AccountViewModel) value;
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

    /**
     * nothing is observed here, so no change is ever reported
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
}
