/*
 * Holder for a ConstraintLayout root and its children: a card, an icon, two text views and two
 * dividers. Callers build it from views they already have, read each view through a public final
 * field, and attach the root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {

  public final CardView cardView;

  public final TextView titleText;

  public final ConstraintLayout rootView;

  public final View topDivider;

  public final View bottomDivider;

  public final ImageView icon;

  public final TextView subtitleText;

  /**
   * The argument order differs from the field order. The root comes first, then the card, the
   * title, both dividers, the icon and the subtitle. Swapping two arguments of the same type (the
   * two TextViews, or the two dividers) compiles without error but binds the wrong view.
   */
  public ItemCardBinding(
      ConstraintLayout rootView,
      CardView cardView,
      TextView titleText,
      View topDivider,
      View bottomDivider,
      ImageView icon,
      TextView subtitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
