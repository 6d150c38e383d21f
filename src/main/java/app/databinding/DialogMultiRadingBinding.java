package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.privatix.taxiritm.R;

/**
 * View binding of dialog_multi_rading.xml: the date of the current order, the list of orders and the new-order button.
 */
public final class DialogMultiRadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextVIew;

  @NonNull
  public final RecyclerView fragmentOrdersRecyclerView;

  @NonNull
  public final Button fragmentOrdersCreateButton;

  private DialogMultiRadingBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextVIew, @NonNull RecyclerView fragmentOrdersRecyclerView, @NonNull Button fragmentOrdersCreateButton) {
    this.rootView = rootView;
    this.dateTextVIew = dateTextVIew;
    this.fragmentOrdersRecyclerView = fragmentOrdersRecyclerView;
    this.fragmentOrdersCreateButton = fragmentOrdersCreateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiRadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiRadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_rading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiRadingBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.dateTextVIew;
      TextView dateTextVIew = ViewBindings.findChildViewById(rootView, id);
      if (dateTextVIew == null) {
        break missingId;
      }
      id = R.id.fragmentOrdersRecyclerView;
      RecyclerView fragmentOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersRecyclerView == null) {
        break missingId;
      }
      id = R.id.fragmentOrdersCreateButton;
      Button fragmentOrdersCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdersCreateButton == null) {
        break missingId;
      }
      return new DialogMultiRadingBinding((LinearLayout) rootView, dateTextVIew, fragmentOrdersRecyclerView, fragmentOrdersCreateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
