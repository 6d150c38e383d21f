package com.privatix.taxiritm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;

/**
 * Views of the order stops sheet (layout dialog_order_stops): the stops and the confirm button.
 */
public final class DialogOrderStopsBinding implements ViewBinding {

  public final LinearLayout root;

  public final RecyclerView list;

  public final Button confirm;

  private DialogOrderStopsBinding(LinearLayout root, RecyclerView list, Button confirm) {
    this.root = root;
    this.list = list;
    this.confirm = confirm;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /** Binds the inflated layout; a missing view is named in the exception. */
  public static DialogOrderStopsBinding bind(View root) {
    RecyclerView list = ViewBindings.findChildViewById(root, R.id.stops_list);
    Button confirm = ViewBindings.findChildViewById(root, R.id.stops_confirm);
    if (list == null || confirm == null) {
      int missing = list == null ? R.id.stops_list : R.id.stops_confirm;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }
    return new DialogOrderStopsBinding((LinearLayout) root, list, confirm);
  }
}
