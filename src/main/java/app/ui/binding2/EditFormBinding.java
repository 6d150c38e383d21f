/*
 * Declares a data-bound edit form: title, subtitle and hint texts, an input field, a counter, save
 * and cancel buttons and an error text, all driven by an AuthState view model. A concrete subclass
 * implements setViewModel and performs the binding, while this class only holds the views and the
 * model.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthState;

public abstract class EditFormBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * Null until assigned; this class itself never reads it.
     */
    public AuthState viewModel;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView hintView;
    public final AppCompatEditText inputField;
    public final TextView counterView;
    public final Button saveButton;
    public final Button cancelButton;
    public final TextView errorView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public EditFormBinding(
            Object bindingComponent,
            View root,
            TextView titleView,
            TextView subtitleView,
            TextView hintView,
            AppCompatEditText inputField,
            TextView counterView,
            Button saveButton,
            Button cancelButton,
            TextView errorView
    ) {
        // Five local field slots let the concrete binding watch up to five observables at once.
        super(bindingComponent, root, 5);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.inputField = inputField;
        this.counterView = counterView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.errorView = errorView;
    }

    public abstract void setViewModel(AuthState viewModel);

    /** notifyPropertyChanged under the name the concrete binding calls. */
    public final void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
