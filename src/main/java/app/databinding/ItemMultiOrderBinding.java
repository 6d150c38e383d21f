package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privatix.taxiritm.R;

/**
 * View binding of item_multi_order.xml: one order of the multi-order dialog, its route and its actions.
 */
public final class ItemMultiOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderRouteText;

  @NonNull
  public final Button orderInfoButton;

  @NonNull
  public final Button orderMapButton;

  @NonNull
  public final Button orderRateButton;

  @NonNull
  public final Button orderCancelButton;

  private ItemMultiOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderRouteText, @NonNull Button orderInfoButton, @NonNull Button orderMapButton, @NonNull Button orderRateButton, @NonNull Button orderCancelButton) {
    this.rootView = rootView;
    this.orderRouteText = orderRouteText;
    this.orderInfoButton = orderInfoButton;
    this.orderMapButton = orderMapButton;
    this.orderRateButton = orderRateButton;
    this.orderCancelButton = orderCancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiOrderBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.orderRouteText;
      TextView orderRouteText = ViewBindings.findChildViewById(rootView, id);
      if (orderRouteText == null) {
        break missingId;
      }
      id = R.id.orderInfoButton;
      Button orderInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoButton == null) {
        break missingId;
      }
      id = R.id.orderMapButton;
      Button orderMapButton = ViewBindings.findChildViewById(rootView, id);
      if (orderMapButton == null) {
        break missingId;
      }
      id = R.id.orderRateButton;
      Button orderRateButton = ViewBindings.findChildViewById(rootView, id);
      if (orderRateButton == null) {
        break missingId;
      }
      id = R.id.orderCancelButton;
      Button orderCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelButton == null) {
        break missingId;
      }
      return new ItemMultiOrderBinding((LinearLayout) rootView, orderRouteText, orderInfoButton, orderMapButton, orderRateButton, orderCancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
