package app.ui.binding;

import android.view.View;

import rootview.BindingRoot;

/**
 * Binding for a layout whose root is a plain View with nothing else bound.
 */
public final class SingleViewBinding implements BindingRoot {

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
