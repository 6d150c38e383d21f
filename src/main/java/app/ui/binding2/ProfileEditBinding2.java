/*
 * Declares the abstract binding for a favourite-editing layout: an avatar image, a save button,
 * four text inputs, an input layout and a toolbar, plus a static inflate() that builds the
 * concrete binding through DataBindingUtil. A subclass supplies setViewModel() for a
 * FavoriteViewModel and all binding logic, and one observable slot is reserved with the base
 * class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

import app.favorites.support.FavoriteViewModel;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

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
    /**
     * Not set in this class; the subclass's setViewModel() decides how it is filled.
     */
    public FavoriteViewModel viewModel;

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

    /** Inflates the favourite editor (fragment_edit_favorite) into its binding. */
    public static ProfileEditBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout parameters and the new root is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_favorite, parent, attachToParent);
    }
}
