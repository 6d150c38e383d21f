package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.privatix.taxiritm.R;

/**
 * View binding of layout dialog_become_corp: the views its screen uses.
 */
public final class DialogBecomeCorpBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextInputLayout companyName;

    @NonNull
    public final TextInputLayout taxId;

    @NonNull
    public final TextInputLayout phone;

    @NonNull
    public final Button submitButton;

    private DialogBecomeCorpBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextInputLayout companyName, @NonNull TextInputLayout taxId, @NonNull TextInputLayout phone, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.companyName = companyName;
        this.taxId = taxId;
        this.phone = phone;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBecomeCorpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBecomeCorpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_become_corp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogBecomeCorpBinding bind(@NonNull View rootView) {
        int id = 0;
        missing: {
            id = R.id.become_corp_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missing;
            }
            id = R.id.become_corp_company;
            TextInputLayout companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missing;
            }
            id = R.id.become_corp_tax_id;
            TextInputLayout taxId = ViewBindings.findChildViewById(rootView, id);
            if (taxId == null) {
                break missing;
            }
            id = R.id.become_corp_phone;
            TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missing;
            }
            id = R.id.become_corp_submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missing;
            }
            return new DialogBecomeCorpBinding((LinearLayout) rootView, closeButton, companyName, taxId, phone, submitButton);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
