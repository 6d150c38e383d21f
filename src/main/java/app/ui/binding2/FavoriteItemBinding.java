package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one favourite address row (layout favorite_item): its icon, name, address and the
 * separator under it. FavoriteListAdapter builds it from the inflated row.
 */
public final class FavoriteItemBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final TextView addressView;

  public final SimpleBaseBinding separator;

  public final ImageView iconView;

  public final TextView nameView;

  public FavoriteItemBinding(ConstraintLayout root, TextView addressView, SimpleBaseBinding separator,
      ImageView iconView, TextView nameView) {
    this.root = root;
    this.addressView = addressView;
    this.separator = separator;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
