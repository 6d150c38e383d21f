package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import profile.AccountViewModel;

/**
 * Base for a form with a title, two edit fields, a hint, two spinners and a container, bound to an
 * AccountViewModel. The views are fixed at construction, and subclasses implement setViewModel.
 */
public abstract class SpinnerFormBinding extends BaseBinding {
    public AccountViewModel mViewModel;
    public final TextView titleView;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final TextView hintView;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final LinearLayout container;

    public SpinnerFormBinding(Object bindingComponent, View root, TextView titleView, EditText firstEdit,
                EditText secondEdit, TextView hintView, Spinner firstSpinner, Spinner secondSpinner,
                LinearLayout container) {
        super(root, 9, bindingComponent);
        this.titleView = titleView;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.hintView = hintView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.container = container;
    }

    public abstract void setViewModel(AccountViewModel viewModel);
}
