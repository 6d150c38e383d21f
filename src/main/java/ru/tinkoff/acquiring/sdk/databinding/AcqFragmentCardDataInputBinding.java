/*
 * Wraps the card-data input layout: a ConstraintLayout root with three AcqTextFieldView fields for
 * card number, CVC and expiry date, plus a Guideline. bind looks them up in the order card number,
 * CVC, expiry, guideline. When several are missing, the one reported is the earliest in that
 * order. The Guideline is required and exposed like the inputs, even though it only takes part in
 * positioning.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqFragmentCardDataInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AcqTextFieldView cardNumberInput;

  @NonNull
  public final AcqTextFieldView cvcInput;

  @NonNull
  public final AcqTextFieldView expiryDateInput;

  /**
   * Required just like the input fields. If it is missing, bind throws exactly as it would for a
   * missing input.
   */
  @NonNull
  public final Guideline guideline;

  private AcqFragmentCardDataInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AcqTextFieldView cardNumberInput, @NonNull AcqTextFieldView cvcInput,
      @NonNull AcqTextFieldView expiryDateInput, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cardNumberInput = cardNumberInput;
    this.cvcInput = cvcInput;
    this.expiryDateInput = expiryDateInput;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_card_data_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentCardDataInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // For example, if both cvc_input and expiry_date_input are absent, the break happens at the
    // CVC check. Only R.id.cvc_input is named, and the expiry problem shows up only after that one
    // is fixed.
    missingId: {
      id = R.id.card_number_input;
      AcqTextFieldView cardNumberInput = (AcqTextFieldView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cvc_input;
      AcqTextFieldView cvcInput = (AcqTextFieldView) ViewBindings.findChildViewById(rootView, id);
      if (cvcInput == null) {
        break missingId;
      }

      id = R.id.expiry_date_input;
      AcqTextFieldView expiryDateInput = (AcqTextFieldView) ViewBindings.findChildViewById(rootView, id);
      if (expiryDateInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all lookups. A wrongly typed root with every
      // child present fails here with ClassCastException.
      return new AcqFragmentCardDataInputBinding((ConstraintLayout) rootView, cardNumberInput,
          cvcInput, expiryDateInput, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
