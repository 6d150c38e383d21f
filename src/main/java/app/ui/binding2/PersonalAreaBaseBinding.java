/*
 * Declares the data-binding base for the personal area screen. It holds the coordinator layout,
 * the floating action button and an included info binding, and leaves setState() for an
 * AccountViewModel to the subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import profile.AccountViewModel;

public abstract class PersonalAreaBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public AccountViewModel mState;

    public final CoordinatorLayout coordinatorLayout;

    public final BaseBinding defaultInfoBinding;

    public final FloatingActionButton fab;

    public PersonalAreaBaseBinding(Object _bindingComponent, View _root,
        CoordinatorLayout coordinatorLayout, BaseBinding defaultInfoBinding,
        FloatingActionButton fab) {
        // two observed local fields: the state's edit flag and the included info binding
        super(_bindingComponent, _root, 2);
        this.coordinatorLayout = coordinatorLayout;
        this.defaultInfoBinding = defaultInfoBinding;
        this.fab = fab;
    }

    public abstract void setState(AccountViewModel state);
}
