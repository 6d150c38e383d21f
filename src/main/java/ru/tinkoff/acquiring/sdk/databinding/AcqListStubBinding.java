/*
 * Binds the list stub view: a ConstraintLayout root with an image, a title, a subtitle and a retry
 * text view. inflate builds R.layout.acq_list_stub, optionally adds it to a parent and passes it
 * to bind. bind fetches the four children in the order image, retry, subtitle, title. The binding
 * exists only if all four are found; the first missing one aborts with an exception naming its
 * resource.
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

public final class AcqListStubBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acqStubImg;

  @NonNull
  public final TextView acqStubRetryButton;

  @NonNull
  public final TextView acqStubSubtitle;

  @NonNull
  public final TextView acqStubTitle;

  private AcqListStubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acqStubImg,
      @NonNull TextView acqStubRetryButton, @NonNull TextView acqStubSubtitle,
      @NonNull TextView acqStubTitle) {
    this.rootView = rootView;
    this.acqStubImg = acqStubImg;
    this.acqStubRetryButton = acqStubRetryButton;
    this.acqStubSubtitle = acqStubSubtitle;
    this.acqStubTitle = acqStubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqListStubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps no container layout params until someone adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqListStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets attachToParent decide. A true value with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.acq_list_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqListStubBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. With only the title missing, id ends as
    // R.id.acq_stub_title and that name is reported.
    missingId: {
      id = R.id.acq_stub_img;
      ImageView acqStubImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqStubImg == null) {
        break missingId;
      }

      id = R.id.acq_stub_retry_button;
      // The retry control is typed as a TextView, so a lookup finds it only if the view with this
      // id is a TextView or a subclass.
      TextView acqStubRetryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqStubRetryButton == null) {
        break missingId;
      }

      id = R.id.acq_stub_subtitle;
      TextView acqStubSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqStubSubtitle == null) {
        break missingId;
      }

      id = R.id.acq_stub_title;
      TextView acqStubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqStubTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new AcqListStubBinding((ConstraintLayout) rootView, acqStubImg, acqStubRetryButton,
          acqStubSubtitle, acqStubTitle);
    }
    // The failing id is converted to its full resource name. The thrown type is
    // NullPointerException, so callers catching lookup failures must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
