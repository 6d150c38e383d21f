package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout sheet_edit_profile (the profile editor sheet): the views EditProfileSheet
 * uses, in the order it passes them.
 */
public final class EditProfileSheetBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextInputEditText editBirthDate;

    @NonNull
    public final TextInputEditText editEmail;

    @NonNull
    public final TextInputEditText editName;

    @NonNull
    public final TextInputEditText editPhone;

    public EditProfileSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull Button saveButton,
            @NonNull ImageView closeButton, @NonNull TextInputEditText editBirthDate,
            @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editName,
            @NonNull TextInputEditText editPhone) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.editBirthDate = editBirthDate;
        this.editEmail = editEmail;
        this.editName = editName;
        this.editPhone = editPhone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
