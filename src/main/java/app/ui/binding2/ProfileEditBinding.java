package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.willy.ratingbar.BaseRatingBar;

import androidx.viewbinding.ViewBinding;

public final class ProfileEditBinding implements ViewBinding {
    public final TextView nameText;

    public final TextInputEditText nameInput;

    public final ShapeableImageView avatarImage;

    public final Button saveButton;

    public final LinearLayout nameContainer;

    public final ImageButton backButton;

    public final LinearLayout ratingLayout;

    public final LinearLayout cardLayout;

    public final LinearLayout emailContainer;

    public final LinearLayout headerLayout;

    public final BaseRatingBar ratingBar;

    public final LinearLayout buttonContainer;

    public final LinearLayout footerLayout;

    public final TextInputLayout emailLayout;

    public final LinearLayout reviewLayout;

    public final NestedScrollView rootView;

    public final TextView titleText;

    public final TextView phoneText;

    public final LinearLayout phoneContainer;

    public final NestedScrollView scrollView;

    public final TextView emailText;

    /**
     * the parameter order differs from the field order, so callers must follow it exactly; none of
     * the views are checked for null
     */
    public ProfileEditBinding(NestedScrollView rootView, TextView nameText,
        TextView phoneText, ShapeableImageView avatarImage,
        LinearLayout nameContainer, ImageButton backButton,
        LinearLayout phoneContainer, TextInputEditText nameInput,
        LinearLayout emailContainer, TextView emailText,
        TextInputLayout emailLayout, LinearLayout ratingLayout,
        LinearLayout reviewLayout, LinearLayout cardLayout,
        BaseRatingBar ratingBar, Button saveButton,
        LinearLayout buttonContainer, NestedScrollView scrollView,
        TextView titleText, LinearLayout headerLayout,
        LinearLayout footerLayout) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
        this.nameContainer = nameContainer;
        this.backButton = backButton;
        this.phoneContainer = phoneContainer;
        this.nameInput = nameInput;
        this.emailContainer = emailContainer;
        this.emailText = emailText;
        this.emailLayout = emailLayout;
        this.ratingLayout = ratingLayout;
        this.reviewLayout = reviewLayout;
        this.cardLayout = cardLayout;
        this.ratingBar = ratingBar;
        this.saveButton = saveButton;
        this.buttonContainer = buttonContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * the root is rootView, not scrollView, even though both are NestedScrollView instances passed
     * separately
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
