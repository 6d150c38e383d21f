/*
 * Declares the abstract view-holding base for a data-binding layout made of a checkbox, three
 * labels, a container, a frame, an input layout, a submit button and a status label, and a static
 * inflate entry point. The constructor only stores the views it is given; a concrete subclass
 * supplies setViewModel() and all binding logic.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthFormState;

import com.privatix.taxiritm.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base holding the views of the checkbox form. It registers 3 local field slots, matching ids 0 to
 * 2 handled in CheckboxTextFormBinding.onFieldChange().
 */
public abstract class CheckboxFormBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    /**
     * Read by the concrete binding's inverse text listener and executeBindings(); while it is
     * null, the subclass falls back to false and null defaults for every bound view.
     */
    public AuthFormState viewModel;
    public final AppCompatCheckBox checkBox;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final ConstraintLayout container;
    public final FrameLayout frameLayout;
    public final TextInputLayout inputLayout;
    public final Button submitButton;
    public final TextView statusLabel;


    /**
     * The view fields are final and set only here; the concrete binding passes views taken from
     * its mapped bindings array.
     */
    public CheckboxFormBinding(Object component, View view, AppCompatCheckBox checkbox, TextView first, TextView second, TextView third, ConstraintLayout layout, FrameLayout frame, TextInputLayout inputLayout, Button button, TextView status) {
        super(component, view, 3);
        this.checkBox = checkbox;
        this.firstLabel = first;
        this.secondLabel = second;
        this.thirdLabel = third;
        this.container = layout;
        this.frameLayout = frame;
        this.inputLayout = inputLayout;
        this.submitButton = button;
        this.statusLabel = status;
    }
    

    public abstract void setViewModel(AuthFormState state);

    /** Inflates the sign-in number form (fragment_auth_number) into its binding. */
    public static CheckboxFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout, and the generic
        // return type casts it to CheckboxFormBinding; with attachToRoot false, root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_auth_number, root, attachToRoot);
    }
}
