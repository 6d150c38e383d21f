package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout leave_request_bottom_sheet, which LeaveRequestBottomSheet looks up itself. The
 * name and phone fields are also its first and second input.
 */
public final class LeaveRequestBottomSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextInputEditText editName;

    @NonNull
    public final TextInputEditText editPhone;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    /**
     * kind is the layout's variant; the sheet has one, 0.
     */
    public final int kind;

    public LeaveRequestBottomSheetBinding(@NonNull ConstraintLayout root, @NonNull Button button,
            @NonNull ImageView closeButton, @NonNull TextInputEditText editName,
            @NonNull TextInputEditText editPhone, int kind) {
        this.root = root;
        this.button = button;
        this.closeButton = closeButton;
        this.editName = editName;
        this.editPhone = editPhone;
        this.firstInput = editName;
        this.secondInput = editPhone;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
