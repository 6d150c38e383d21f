/*
 * Plain holder for the views of one layout: a ConstraintLayout root that holds two divider views,
 * an image and two text views. Callers build it with views they already have and read the views
 * through its public final fields. getRoot hands back the root so it can be attached as the screen
 * or item view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {

  public final View topDivider;

  public final View bottomDivider;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout rootView;

  /**
   * The root comes first, then the views in the order of the fields they fill. Each argument is
   * stored as given, with no null checks and no lookup of child views.
   */
  public ConstraintImageBinding(
      ConstraintLayout rootView,
      View topDivider,
      View bottomDivider,
      ImageView imageView,
      TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
