/*
 * Wraps the error-message layout: a try-again Button and a message TextView under a LinearLayout
 * root. The container field is not looked up. bind reuses the root for it, so getRoot() and
 * acqErrorLlContainer return the same LinearLayout. Lookup order is button, then message.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqErrorMessageWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acqErrorBtnTryAgain;

  /**
   * This is the same object as the root, so any change made through it, such as visibility or
   * padding, applies to the whole layout.
   */
  @NonNull
  public final LinearLayout acqErrorLlContainer;

  @NonNull
  public final TextView acqErrorTvMessage;

  private AcqErrorMessageWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button acqErrorBtnTryAgain, @NonNull LinearLayout acqErrorLlContainer,
      @NonNull TextView acqErrorTvMessage) {
    this.rootView = rootView;
    this.acqErrorBtnTryAgain = acqErrorBtnTryAgain;
    this.acqErrorLlContainer = acqErrorLlContainer;
    this.acqErrorTvMessage = acqErrorTvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_error_message_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqErrorMessageWithButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.acq_error_btn_try_again;
      Button acqErrorBtnTryAgain = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acqErrorBtnTryAgain == null) {
        break missingId;
      }

      // There is no id lookup here, so id keeps the button's id. The container can never be the
      // view reported missing. Its only possible failure is a ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout acqErrorLlContainer = (LinearLayout) rootView;

      id = R.id.acq_error_tv_message;
      TextView acqErrorTvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqErrorTvMessage == null) {
        break missingId;
      }

      return new AcqErrorMessageWithButtonBinding((LinearLayout) rootView, acqErrorBtnTryAgain,
          acqErrorLlContainer, acqErrorTvMessage);
    }
    // For example, if the button is found and the message is not, id is R.id.acq_error_tv_message,
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
