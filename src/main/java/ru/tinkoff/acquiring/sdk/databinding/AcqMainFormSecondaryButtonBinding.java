/*
 * Binds one secondary payment option row: a ConstraintLayout root with a name text, a subtitle
 * text, a type icon and a navigation icon. inflate builds R.layout.acq_main_form_secondary_button,
 * optionally attaches it to a parent and passes it to bind. bind resolves name, subtitle, type
 * icon and navigation icon in that order and constructs the binding only when all four exist. Each
 * row gets its own instance, so rows shown together hold separate view references.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFormSecondaryButtonBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentSubtitle;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final ImageView paymentTypeNavIcon;

  private AcqMainFormSecondaryButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentName, @NonNull TextView paymentSubtitle,
      @NonNull ImageView paymentTypeIcon, @NonNull ImageView paymentTypeNavIcon) {
    this.rootView = rootView;
    this.paymentName = paymentName;
    this.paymentSubtitle = paymentSubtitle;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeNavIcon = paymentTypeNavIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root gets container layout params only once the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.acq_main_form_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormSecondaryButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If only paymentTypeNavIcon is missing, the first three succeed
    // and its name ends up in the message.
    missingId: {
      id = R.id.paymentName;
      TextView paymentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.paymentSubtitle;
      TextView paymentSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentTypeIcon;
      // Both icons must be ImageView instances; a view of another type under either id fails its
      // cast with ClassCastException instead of the missing-id error.
      ImageView paymentTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      id = R.id.paymentTypeNavIcon;
      ImageView paymentTypeNavIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeNavIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new AcqMainFormSecondaryButtonBinding((ConstraintLayout) rootView, paymentName,
          paymentSubtitle, paymentTypeIcon, paymentTypeNavIcon);
    }
    // Reached only after a break, with id pointing at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
