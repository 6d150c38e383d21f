/*
 * Abstract binding holding a positive and a negative MaterialButton, a DrataZaImageView and a
 * toolbar. It passes zero observable slots to the base class and leaves rebinding to subclasses
 * such as ToolbarListBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import drataza.DrataZaImageView;

public abstract class ToolbarSheetBinding2 extends ViewDataBinding {

  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  public final DrataZaImageView cutoutImage;

  public final Toolbar toolbar;

  public ToolbarSheetBinding2(Object parentView, View view, MaterialButton positiveButton,
      MaterialButton negativeButton, DrataZaImageView cutoutImage, Toolbar toolbar) {
    super(parentView, view, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.cutoutImage = cutoutImage;
    this.toolbar = toolbar;
  }
}
