package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import profile.AccountViewModel;

public abstract class BaseBinding extends ViewDataBinding {
    /**
     * Hands root, local field count and component to ViewDataBinding unchanged.
     */
    public BaseBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Sets the layout's state variable (variable id 2, the account PersonalAreaBinding hands its
     * included info layouts); a layout without that variable ignores it.
     */
    public void setState(AccountViewModel state) {
        setVariable(2, state);
    }
}
