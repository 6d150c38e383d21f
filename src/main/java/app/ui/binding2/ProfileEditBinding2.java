package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.favorites.support.FavoriteViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base holding the profile edit views; a subclass binds them to a FavoriteViewModel via
 * setViewModel. One local field slot is registered.
 */
public abstract class ProfileEditBinding2 extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final ShapeableImageView avatarImage;
    public final Button saveButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputLayout inputLayout;
    public final Toolbar toolbar;
    public FavoriteViewModel viewModel;

    /**
     * Each view is stored as passed; none is checked for null here.
     */
    public ProfileEditBinding2(Object component, View view, ShapeableImageView avatar, Button saveButton, TextInputEditText nameEditText, TextInputEditText emailEditText, TextInputEditText phoneEditText, TextInputEditText addressEditText, TextInputLayout layout, Toolbar toolbar) {
        super(component, view, 1);
        this.avatarImage = avatar;
        this.saveButton = saveButton;
        this.nameInput = nameEditText;
        this.emailInput = emailEditText;
        this.phoneInput = phoneEditText;
        this.addressInput = addressEditText;
        this.inputLayout = layout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FavoriteViewModel state);
}
