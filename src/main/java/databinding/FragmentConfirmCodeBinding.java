package databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.auth.AuthFormState;
import com.privatix.taxiritm.R;

/**
 * Views of the sign-in code step (layout fragment_confirm_code). setViewModel ties them to the
 * form state: the field and the code both ways, the send button to a complete code, the resend
 * link to the finished countdown and the countdown text to its own line.
 */
public final class FragmentConfirmCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView counterView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView timerView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button cancelButton;
    private AuthFormState viewModel;

    private FragmentConfirmCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
            @NonNull TextView counterView, @NonNull EditText inputField, @NonNull TextView timerView,
            @NonNull TextView hintView, @NonNull Button saveButton, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.counterView = counterView;
        this.inputField = inputField;
        this.timerView = timerView;
        this.hintView = hintView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public AuthFormState getViewModel() {
        return viewModel;
    }

    public void setViewModel(AuthFormState model) {
        viewModel = model;
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (!TextUtils.equals(text, model.code.get())) {
                    model.code.set(text.toString());
                }
            }
        });
        model.code.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String code = model.code.get();
                if (!TextUtils.equals(code, inputField.getText())) {
                    inputField.setText(code);
                }
            }
        });
        model.accepted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                saveButton.setEnabled(model.accepted.get());
            }
        });
        model.timerRunning.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hintView.setEnabled(model.timerRunning.get());
            }
        });
        model.timerText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                timerView.setText(model.timerText.get());
            }
        });
        saveButton.setEnabled(model.accepted.get());
        hintView.setEnabled(model.timerRunning.get());
        timerView.setText(model.timerText.get());
    }

    @NonNull
    public static FragmentConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_confirm_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmCodeBinding bind(@NonNull View rootView) {
        return new FragmentConfirmCodeBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.confirm_title),
                ViewBindings.findChildViewById(rootView, R.id.confirm_counter),
                ViewBindings.findChildViewById(rootView, R.id.confirm_input),
                ViewBindings.findChildViewById(rootView, R.id.confirm_timer),
                ViewBindings.findChildViewById(rootView, R.id.confirm_hint),
                ViewBindings.findChildViewById(rootView, R.id.confirm_save),
                ViewBindings.findChildViewById(rootView, R.id.confirm_cancel));
    }
}
