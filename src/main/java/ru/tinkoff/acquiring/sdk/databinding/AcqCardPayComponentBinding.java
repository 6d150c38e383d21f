/*
 * Wraps the card-pay component: a LinearLayout root holding an included chosen-card block, an
 * included email block and a LoaderButton. bind finds each included block by id and passes that
 * sub-view to the matching nested binding's own bind, so the nested bindings wrap views inside
 * this layout rather than inflating copies. Lookup runs in the order chosen card, email, button,
 * and stops at the first missing id.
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
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqCardPayComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose own root is the view found under R.id.chosenCard.
   */
  @NonNull
  public final AcqLayoutChoosenCardBinding chosenCard;

  @NonNull
  public final AcqEmailComponentBinding emailInput;

  @NonNull
  public final LoaderButton loaderButton;

  private AcqCardPayComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AcqLayoutChoosenCardBinding chosenCard,
      @NonNull AcqEmailComponentBinding emailInput, @NonNull LoaderButton loaderButton) {
    this.rootView = rootView;
    this.chosenCard = chosenCard;
    this.emailInput = emailInput;
    this.loaderButton = loaderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardPayComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardPayComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_card_pay_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardPayComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.chosenCard;
      View chosenCard = ViewBindings.findChildViewById(rootView, id);
      if (chosenCard == null) {
        break missingId;
      }
      // The nested bind runs before the email lookup. A missing view inside the chosen-card block
      // therefore throws from that nested bind, with its own message, before this method checks
      // any later id.
      AcqLayoutChoosenCardBinding binding_chosenCard = AcqLayoutChoosenCardBinding.bind(chosenCard);

      id = R.id.emailInput;
      View emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      // Same chain for the email block. AcqEmailComponentBinding.bind requires both the receipt
      // switch and the email field inside it, or it throws first.
      AcqEmailComponentBinding binding_emailInput = AcqEmailComponentBinding.bind(emailInput);

      id = R.id.loaderButton;
      LoaderButton loaderButton = (LoaderButton) ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }

      return new AcqCardPayComponentBinding((LinearLayout) rootView, binding_chosenCard,
          binding_emailInput, loaderButton);
    }
    // Names only a missing top-level id. For example, an absent loaderButton leaves id at
    // R.id.loaderButton, after both nested binds have already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
