/*
 * Holds direct references to the views of a scrollable form with a rating bar, a comment field,
 * several option layouts and a ready button. It is a plain view binding with no variables or
 * rebind logic.
 */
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
    public final TextView addressTextViewFrom;

    public final TextInputEditText commentEditText;

    public final ShapeableImageView avatarImage;

    public final Button readyButton;

    public final LinearLayout cleannessLayout;

    public final ImageButton closeButton;

    public final LinearLayout musicLayout;

    public final LinearLayout politeLayout;

    public final LinearLayout dirtyCarLayout;

    public final LinearLayout trafficViolationLayout;

    public final BaseRatingBar ratingBar;

    public final LinearLayout rudeDriverLayout;

    public final LinearLayout unpleasantSmellLayout;

    public final TextInputLayout nameInput;

    public final LinearLayout noisyMusicLayout;

    public final NestedScrollView rootView;

    public final TextView titleText;

    public final TextView addressTextViewTo;

    public final LinearLayout comfortLayout;

    public final NestedScrollView contentScroll;

    public final TextView hintText;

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
        // Arguments are stored by position into fields named differently from the parameters, so
        // the order is the contract. For example, the second argument, nameText, lands in
        // addressTextViewFrom, and the eighth, nameInput, lands in commentEditText.
        this.rootView = rootView;
        this.addressTextViewFrom = nameText;
        this.addressTextViewTo = phoneText;
        this.avatarImage = avatarImage;
        this.cleannessLayout = nameContainer;
        this.closeButton = backButton;
        this.comfortLayout = phoneContainer;
        this.commentEditText = nameInput;
        this.dirtyCarLayout = emailContainer;
        this.hintText = emailText;
        // The TextInputLayout passed as emailLayout is what callers get as nameInput. It is
        // separate from the TextInputEditText exposed as commentEditText.
        this.nameInput = emailLayout;
        this.musicLayout = ratingLayout;
        this.noisyMusicLayout = reviewLayout;
        this.politeLayout = cardLayout;
        this.ratingBar = ratingBar;
        this.readyButton = saveButton;
        this.rudeDriverLayout = buttonContainer;
        this.contentScroll = scrollView;
        this.titleText = titleText;
        // The header and footer layout arguments become trafficViolationLayout and
        // unpleasantSmellLayout.
        this.trafficViolationLayout = headerLayout;
        this.unpleasantSmellLayout = footerLayout;
    }

    /**
     * the root is rootView, not contentScroll, even though both are NestedScrollView instances passed
     * separately
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

}
