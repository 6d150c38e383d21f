/*
 * Holds the views of the edit-profile layout and the current FavoriteViewModel for a concrete
 * binding to bind. Subclasses supply setViewModel(), and d() lets them announce a variable change.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.favorites.support.FavoriteViewModel;

public abstract class EditProfileFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Read by the subclass's executeBindings() and assigned through setViewModel().
     */
    public FavoriteViewModel mViewModel;
    public final ShapeableImageView avatarView;
    public final Button saveButton;
    public final ImageView photoEdit;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditProfileFormBinding(Object bindingComponent, View root, ShapeableImageView avatarView, Button saveButton,
                ImageView photoEdit, TextInputEditText firstNameInput, TextInputEditText lastNameInput,
                TextInputEditText phoneInput, TextInputEditText emailInput, TextInputLayout emailLayout) {
        // ViewDataBinding's third argument is the number of observable slots; 1 leaves room for
        // local id 0 only, the avatarUrl field the subclass registers.
        super(bindingComponent, root, 1);
        this.avatarView = avatarView;
        this.saveButton = saveButton;
        this.photoEdit = photoEdit;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, as EditProfileBinding
     * does.
     */
    public abstract void setViewModel(FavoriteViewModel viewModel);

    /** notifyPropertyChanged under the name the concrete binding calls. */
    public final void d(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
