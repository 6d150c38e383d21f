/*
 * Holder for one plain View with no children. getRoot returns the view exactly as it was passed to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {

  public final View rootView;

  public SingleViewBinding(
      View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
