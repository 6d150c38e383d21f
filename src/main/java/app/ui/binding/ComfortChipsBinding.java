package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps the comfort chips row (item_comfort_chips.xml): its ConstraintLayout root and the left
 * and right chips. getRoot returns that root.
 */
public final class ComfortChipsBinding implements ViewBinding {

  public final Chip left;

  public final Chip right;

  public final ConstraintLayout rootView;

  public ComfortChipsBinding(
      ConstraintLayout rootView,
      Chip left,
      Chip right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
