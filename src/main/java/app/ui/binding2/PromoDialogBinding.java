package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout dialog_promo_code that PromoCodeSheet keeps: apply, close and the code field.
 */
public final class PromoDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button positive;

    @NonNull
    public final ImageView negative;

    @NonNull
    public final TextInputEditText promoCode;

    public PromoDialogBinding(@NonNull ConstraintLayout root, @NonNull Button positive,
            @NonNull ImageView negative, @NonNull TextInputEditText promoCode) {
        this.root = root;
        this.positive = positive;
        this.negative = negative;
        this.promoCode = promoCode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
