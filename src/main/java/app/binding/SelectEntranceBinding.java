package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.privatix.taxiritm.R;

/**
 * View binding of select_entrance.xml: the entrance (porch) text field that DialogClickListener kind 4 clears.
 */
public final class SelectEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout entranceTextField;

  private SelectEntranceBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout entranceTextField) {
    this.rootView = rootView;
    this.entranceTextField = entranceTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEntranceBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.entranceTextField;
      TextInputLayout entranceTextField = ViewBindings.findChildViewById(rootView, id);
      if (entranceTextField == null) {
        break missingId;
      }
      return new SelectEntranceBinding((LinearLayout) rootView, entranceTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
