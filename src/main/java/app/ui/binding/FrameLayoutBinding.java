/*
 * Smallest FrameLayout holder: it has no child fields, and getRoot hands back the frame it was
 * built with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {

  public final FrameLayout rootView;

  public FrameLayoutBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
