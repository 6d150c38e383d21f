/*
 * Abstract binding that holds only a RecyclerView and passes zero observable slots to the base
 * class; subclasses supply the binding logic.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public ListBinding(Object parentView, View view, RecyclerView recyclerView) {
    super(parentView, view, 0);
    this.recyclerView = recyclerView;
  }

  public static final int NO_ID_VALUE = 0;
}
