/*
 * Abstract binding holding a title TextView and a LinearLayout for content, with zero observable
 * slots in the base class; EmptyStateBinding2 extends it without adding bindable values.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionHeaderBinding extends ViewDataBinding {

  public final TextView titleView;

  public final LinearLayout contentLayout;

  public SectionHeaderBinding(Object parentView, View view, TextView titleView,
      LinearLayout contentLayout) {
    super(parentView, view, 0);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
  }

  public static final int NO_ID_VALUE = 0;
}
