/*
 * Abstract binding holding a RecyclerView and a Toolbar, with zero observable slots passed to the
 * base; subclasses such as ToolbarRecyclerBinding add the rebind logic.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public RecyclerToolbarBinding2(Object parentView, View view, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(parentView, view, 0);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
