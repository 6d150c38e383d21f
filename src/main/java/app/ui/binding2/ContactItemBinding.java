package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Views of a phone-book contact row that ContactsAdapter keeps: the divider's own binding, the
 * choice button, the name and the number.
 */
public final class ContactItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleBaseBinding divider;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userPhone;

    public ContactItemBinding(@NonNull ConstraintLayout root, @NonNull SimpleBaseBinding divider,
            @NonNull RadioButton radioButton, @NonNull TextView userName, @NonNull TextView userPhone) {
        this.root = root;
        this.divider = divider;
        this.radioButton = radioButton;
        this.userName = userName;
        this.userPhone = userPhone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
