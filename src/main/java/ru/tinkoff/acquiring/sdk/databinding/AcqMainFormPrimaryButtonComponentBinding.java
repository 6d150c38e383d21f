/*
 * Wraps the primary button component layout, whose LinearLayout root contains a nested view with
 * id primary. inflate creates R.layout.acq_main_form_primary_button_component and hands it to
 * bind. bind finds that view and delegates to AcqMainFormPrimaryButtonBinding.bind, so the
 * button's image and text are reached through the primary field rather than directly on this
 * binding.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFormPrimaryButtonComponentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcqMainFormPrimaryButtonBinding primary;

  private AcqMainFormPrimaryButtonComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AcqMainFormPrimaryButtonBinding primary) {
    this.rootView = rootView;
    this.primary = primary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_main_form_primary_button_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary;
      // Looked up as a plain View; its type and contents are checked by the nested bind, not here.
      View primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }
      // If primary exists but lacks its image or text, or is not a LinearLayout, the nested bind
      // throws with that inner problem, so the error below covers only primary itself.
      AcqMainFormPrimaryButtonBinding binding_primary_button_btn_action_primary = AcqMainFormPrimaryButtonBinding.bind(primary);

      // The outer root must also be a LinearLayout for this cast.
      return new AcqMainFormPrimaryButtonComponentBinding((LinearLayout) rootView,
          binding_primary_button_btn_action_primary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
