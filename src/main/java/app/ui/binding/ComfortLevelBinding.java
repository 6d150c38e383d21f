package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.renvorix.taxiritm.uikit.views.order.comfort_button.ComfortLevelRadioGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps the comfort level row (item_comfort_level.xml): its FrameLayout root, the radio group of
 * levels, the divider and the scroll view holding the group. getRoot returns that root.
 */
public final class ComfortLevelBinding implements ViewBinding {

  public final ComfortLevelRadioGroup comfortLevelGroup;

  public final View divider;

  public final HorizontalScrollView horizontalScrollView;

  public final FrameLayout rootView;

  public ComfortLevelBinding(
      FrameLayout rootView,
      ComfortLevelRadioGroup comfortLevelGroup,
      View divider,
      HorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.comfortLevelGroup = comfortLevelGroup;
    this.divider = divider;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
