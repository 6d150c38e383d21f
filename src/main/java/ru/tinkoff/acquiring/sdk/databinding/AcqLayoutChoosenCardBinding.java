/*
 * Binds the chosen-card panel: a CardView root holding a change text, the chosen item text, its
 * logo image and a FrameLayout named cvcContainer. Both inflate paths build
 * R.layout.acq_layout_choosen_card and pass the root to bind. bind resolves the four children in a
 * fixed order and constructs the binding only when all are present; otherwise it throws, naming
 * the first absent id. Being a FrameLayout, cvcContainer can take child views that callers add
 * after binding.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqLayoutChoosenCardBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView acqCardChange;

  @NonNull
  public final TextView acqCardChoosenItem;

  @NonNull
  public final ImageView acqCardChoosenItemLogo;

  @NonNull
  public final FrameLayout cvcContainer;

  private AcqLayoutChoosenCardBinding(@NonNull CardView rootView, @NonNull TextView acqCardChange,
      @NonNull TextView acqCardChoosenItem, @NonNull ImageView acqCardChoosenItemLogo,
      @NonNull FrameLayout cvcContainer) {
    this.rootView = rootView;
    this.acqCardChange = acqCardChange;
    this.acqCardChoosenItem = acqCardChoosenItem;
    this.acqCardChoosenItemLogo = acqCardChoosenItemLogo;
    this.cvcContainer = cvcContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acq_layout_choosen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqLayoutChoosenCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run change, item, logo, container. If item and container are both missing, only the
    // item id reaches the message, because the block stops at the first null.
    missingId: {
      id = R.id.acq_card_change;
      TextView acqCardChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqCardChange == null) {
        break missingId;
      }

      id = R.id.acq_card_choosen_item;
      TextView acqCardChoosenItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqCardChoosenItem == null) {
        break missingId;
      }

      id = R.id.acq_card_choosen_item_logo;
      ImageView acqCardChoosenItemLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqCardChoosenItemLogo == null) {
        break missingId;
      }

      id = R.id.cvc_container;
      // A view with this id that is not a FrameLayout throws ClassCastException here instead of
      // taking the missing-id path.
      FrameLayout cvcContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvcContainer == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new AcqLayoutChoosenCardBinding((CardView) rootView, acqCardChange, acqCardChoosenItem,
          acqCardChoosenItemLogo, cvcContainer);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
