/*
 * Wraps the email component: a LinearLayout root with a SwitchCompat for sending a receipt and an
 * AcqTextFieldView for the address. bind finds the switch first and the text field second.
 * AcqCardPayComponentBinding also uses this class as the nested binding for its email block, so
 * any change to the required children affects that binding too.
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
import androidx.appcompat.widget.SwitchCompat;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView;

public final class AcqEmailComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat acqSendReceiptSwitch;

  @NonNull
  public final AcqTextFieldView emailInput;

  private AcqEmailComponentBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat acqSendReceiptSwitch, @NonNull AcqTextFieldView emailInput) {
    this.rootView = rootView;
    this.acqSendReceiptSwitch = acqSendReceiptSwitch;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqEmailComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. Inflation never attaches the root by
   * itself; only the optional addView does.
   */
  @NonNull
  public static AcqEmailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_email_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqEmailComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.acq_send_receipt_switch;
      // The cast relies on the view under this id being a SwitchCompat. A different widget type
      // under the same id throws ClassCastException instead of the missing-view exception.
      SwitchCompat acqSendReceiptSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (acqSendReceiptSwitch == null) {
        break missingId;
      }

      id = R.id.email_input;
      AcqTextFieldView emailInput = (AcqTextFieldView) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      return new AcqEmailComponentBinding((LinearLayout) rootView, acqSendReceiptSwitch, emailInput);
    }
    // For example, with the switch present but no email_input child, id holds R.id.email_input,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
