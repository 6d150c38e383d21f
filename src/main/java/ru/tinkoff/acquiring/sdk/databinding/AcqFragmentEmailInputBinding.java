/*
 * Wraps a layout whose root is the email AcqTextFieldView itself, so getRoot() and emailInput
 * return the same object and bind only casts the root, with no id lookup. In
 * AcqEmailComponentBinding, by contrast, the email field is a child found by id next to a switch.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqFragmentEmailInputBinding implements ViewBinding {
  @NonNull
  private final AcqTextFieldView rootView;

  @NonNull
  public final AcqTextFieldView emailInput;

  private AcqFragmentEmailInputBinding(@NonNull AcqTextFieldView rootView,
      @NonNull AcqTextFieldView emailInput) {
    this.rootView = rootView;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public AcqTextFieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqFragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentEmailInputBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds without error. Without it, a null root
    // would be stored in both fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AcqTextFieldView emailInput = (AcqTextFieldView) rootView;

    // One view fills both fields, so code using either getRoot() or emailInput acts on the same
    // text field.
    return new AcqFragmentEmailInputBinding(emailInput, emailInput);
  }
}
