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
    // The names the profile form (ProfileFormBinding2) keeps its view model and reads its views
    // under: the status title is titleView, the birth-date label the other text view, then name
    // and phone fields, language and gender spinners and the container.
    public AccountViewModel viewModel;
    public final TextView timeButton;
    public final EditText nameField;
    public final EditText phoneField;
    public final Spinner languageSpinner;
    public final Spinner genderSpinner;
    public final LinearLayout containerView;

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
        this.timeButton = hintView;
        this.nameField = firstEdit;
        this.phoneField = secondEdit;
        this.languageSpinner = firstSpinner;
        this.genderSpinner = secondSpinner;
        this.containerView = container;
    }

    public abstract void setViewModel(AccountViewModel viewModel);
}
