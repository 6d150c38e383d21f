/*
 * Binds the primary action button layout: a LinearLayout root with one image and one text. inflate
 * creates R.layout.acq_main_form_primary_button and forwards it to bind, which requires both
 * children and a LinearLayout root. AcqMainFormPrimaryButtonComponentBinding calls this bind on a
 * nested view, so these same rules apply when this layout sits inside another one.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFormPrimaryButtonBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqPrimaryButtonImage;

  @NonNull
  public final TextView acqPrimaryButtonText;

  private AcqMainFormPrimaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqPrimaryButtonImage, @NonNull TextView acqPrimaryButtonText) {
    this.rootView = rootView;
    this.acqPrimaryButtonImage = acqPrimaryButtonImage;
    this.acqPrimaryButtonText = acqPrimaryButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the caller must add getRoot() somewhere for it to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.acq_main_form_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormPrimaryButtonBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the text, so if both are missing the image id is the one
    // reported.
    missingId: {
      id = R.id.acq_primary_button_image;
      ImageView acqPrimaryButtonImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqPrimaryButtonImage == null) {
        break missingId;
      }

      id = R.id.acq_primary_button_text;
      TextView acqPrimaryButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqPrimaryButtonText == null) {
        break missingId;
      }

      // The LinearLayout cast also holds for a nested root handed in by the component binding.
      return new AcqMainFormPrimaryButtonBinding((LinearLayout) rootView, acqPrimaryButtonImage,
          acqPrimaryButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
