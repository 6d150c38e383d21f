/*
 * Holds direct references to the views of a settings drawer layout as a plain view binding, with
 * no data variables or rebind logic. The constructor stores each view it is given, and getRoot()
 * returns the outer FrameLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class DrawerSettingsBinding implements ViewBinding {
    public final TextView addressText;

    public final ShapeableImageView avatarImage;

    public final TextView emailText;

    /**
     * A nested binding, not a view, so callers reach the loading indicator through its own
     * getRoot() or contentView.
     */
    public final ProgressBarBinding loadingBinding;

    public final TextView nameText;

    public final SwitchCompat notificationSwitch;

    public final FrameLayout photoContainer;

    public final TextView phoneText;

    public final TextView ratingText;

    public final FrameLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Toolbar toolbar;

    public DrawerSettingsBinding(FrameLayout rootView,
        ShapeableImageView avatarImage, TextView nameText,
        FrameLayout photoContainer, TextView phoneText,
        ProgressBarBinding loadingBinding, SwitchCompat notificationSwitch,
        Toolbar toolbar, TextView titleText,
        TextView subtitleText, TextView emailText, TextView addressText,
        TextView ratingText) {
        // Arguments are stored by position, and the parameter order differs from the field
        // declaration order, so callers must follow the constructor's order.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.photoContainer = photoContainer;
        this.phoneText = phoneText;
        this.loadingBinding = loadingBinding;
        this.notificationSwitch = notificationSwitch;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.ratingText = ratingText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
