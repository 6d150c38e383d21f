package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout sheet_error (ErrorSheet): the message, the call button and the close
 * button.
 */
public final class ErrorSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button positive;

    @NonNull
    public final ImageView negative;

    public ErrorSheetBinding(@NonNull ConstraintLayout root, @NonNull TextView description,
            @NonNull Button positive, @NonNull ImageView negative) {
        this.root = root;
        this.description = description;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
