package ru.tinkoff.acquiring.sdk.databinding;

import C3.b_2;

import F0.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

/**
 * Root is a ConstraintLayout. The guideline is required like the three input fields, even though
 * it draws nothing.
 */
public final class AcqFragmentCardDataInputBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AcqTextFieldView cardNumberInput;

  @NonNull
  public final AcqTextFieldView cvcInput;

  @NonNull
  public final AcqTextFieldView expiryDateInput;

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

  /**
   * Checks card number, CVC, expiry date, then guideline, in that order. Only the first missing
   * one is named.
   */
  @NonNull
  public static AcqFragmentCardDataInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.card_number_input;
      AcqTextFieldView cardNumberInput = (AcqTextFieldView) b_2.e(id, rootView);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.cvc_input;
      AcqTextFieldView cvcInput = (AcqTextFieldView) b_2.e(id, rootView);
      if (cvcInput == null) {
        break missingId;
      }

      id = R.id.expiry_date_input;
      AcqTextFieldView expiryDateInput = (AcqTextFieldView) b_2.e(id, rootView);
      if (expiryDateInput == null) {
        break missingId;
      }

      // Removing the guideline from the layout makes bind throw here, even if all three inputs are
      // present.
      id = R.id.guideline;
      Guideline guideline = (Guideline) b_2.e(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AcqFragmentCardDataInputBinding((ConstraintLayout) rootView, cardNumberInput,
          cvcInput, expiryDateInput, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
