package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privatix.taxiritm.R;

/**
 * View binding of layout item_input, a list row with a text field: the driver's picture, the
 * field, its button and an optional check box. The field's layout is also textInput, the field
 * also inputValue.
 */
public final class InputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputLayout textInput;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final TextInputEditText inputValue;

    @NonNull
    public final Button inputCTA;

    @NonNull
    public final ImageView inputIv;

    @Nullable
    public final CheckBox checkedBox;

    private InputBinding(@NonNull ConstraintLayout root, @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText inputField, @NonNull Button inputCTA, @NonNull ImageView inputIv,
            @Nullable CheckBox checkedBox) {
        this.root = root;
        this.inputLayout = inputLayout;
        this.textInput = inputLayout;
        this.inputField = inputField;
        this.inputValue = inputField;
        this.inputCTA = inputCTA;
        this.inputIv = inputIv;
        this.checkedBox = checkedBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks; the check box
     * may be absent.
     */
    @NonNull
    public static InputBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.item_input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missing;
            }
            id = R.id.item_input_field;
            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missing;
            }
            id = R.id.item_input_button;
            Button inputCTA = ViewBindings.findChildViewById(rootView, id);
            if (inputCTA == null) {
                break missing;
            }
            id = R.id.item_input_image;
            ImageView inputIv = ViewBindings.findChildViewById(rootView, id);
            if (inputIv == null) {
                break missing;
            }
            CheckBox checkedBox = ViewBindings.findChildViewById(rootView, R.id.item_input_check);
            return new InputBinding((ConstraintLayout) rootView, inputLayout, inputField, inputCTA, inputIv,
                    checkedBox);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
