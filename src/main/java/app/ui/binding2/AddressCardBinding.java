/*
 * Holds direct references to the views of an address card layout in view-binding style. The
 * constructor only stores the views it is given, and callers then read the public final fields to
 * fill in text, images and the action button. No state changes after construction, and getRoot
 * hands back rootLayout as the view to attach.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privatix.taxiritm.views.addressview.AddressView;

import androidx.viewbinding.ViewBinding;

public final class AddressCardBinding implements ViewBinding {

  /**
   * The outermost layout of the card, and the view getRoot returns.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Kept as a separate reference next to rootLayout; getRoot returns rootLayout, not this field.
   */
  public final View rootView;

  public final AddressView addressView;

  public final CardView cardView;

  public final TextView commentView;

  public final ConstraintLayout contentLayout;

  public final TextView actionView;

  public final TextView timeView;

  public final TextView titleView;

  public final TextView durationView;

  public final TextView dateView;

  public final TextView priceView;

  public final ConstraintLayout noteLayout;

  public final TextView noteView;

  public final ConstraintLayout distanceLayout;

  public final TextView distanceView;

  public final ImageView avatarView;

  public final ConstraintLayout iconLayout;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final Button actionButton;

  public final TextView footerSubView;

  public final TextView footerView;

  /**
   * Stores each argument as given and performs no inflation, lookup or null check, so the caller
   * must supply views that are already cast to these types and come from one inflated hierarchy.
   */
  public AddressCardBinding(ConstraintLayout rootLayout, View rootView, AddressView addressView,
      CardView cardView, TextView commentView, ConstraintLayout contentLayout, TextView actionView,
      TextView timeView, TextView titleView, TextView durationView, TextView dateView,
      TextView priceView, ConstraintLayout noteLayout, TextView noteView,
      ConstraintLayout distanceLayout, TextView distanceView, ImageView avatarView,
      ConstraintLayout iconLayout, ImageView iconView, TextView subtitleView, Button actionButton,
      TextView footerSubView, TextView footerView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.addressView = addressView;
    this.cardView = cardView;
    this.commentView = commentView;
    this.contentLayout = contentLayout;
    this.actionView = actionView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.durationView = durationView;
    this.dateView = dateView;
    this.priceView = priceView;
    this.noteLayout = noteLayout;
    this.noteView = noteView;
    this.distanceLayout = distanceLayout;
    this.distanceView = distanceView;
    this.avatarView = avatarView;
    this.iconLayout = iconLayout;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.footerSubView = footerSubView;
    this.footerView = footerView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
