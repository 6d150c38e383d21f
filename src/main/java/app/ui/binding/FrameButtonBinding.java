/*
 * Holder for a FrameLayout root and the one Button inside it. Callers read both through public
 * fields, and getRoot gives the frame as the view to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameButtonBinding implements ViewBinding {

  public final Button actionButton;

  public final FrameLayout rootView;

  /**
   * The root comes first, then the button. Both are stored as given.
   */
  public FrameButtonBinding(
      FrameLayout rootView,
      Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
