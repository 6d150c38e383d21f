/*
 * Wraps the dynamic-QR screen: a ScrollView root containing a LinearLayout content area, a
 * FrameLayout parent for the QR, a share ImageView and four TextViews for amount, amount label,
 * order title and order description. bind looks up all seven children in a fixed order and stops
 * at the first one missing, so an instance is built only when every view is present. The binding
 * only locates these views; it does not create them or set their content.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqFragmentDynamicQrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout acqContent;

  @NonNull
  public final FrameLayout acqQrParent;

  @NonNull
  public final ImageView acqQrShare;

  @NonNull
  public final TextView acqQrTvAmount;

  @NonNull
  public final TextView acqQrTvAmountLabel;

  @NonNull
  public final TextView acqQrTvOrderDescription;

  @NonNull
  public final TextView acqQrTvOrderTitle;

  private AcqFragmentDynamicQrBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout acqContent, @NonNull FrameLayout acqQrParent,
      @NonNull ImageView acqQrShare, @NonNull TextView acqQrTvAmount,
      @NonNull TextView acqQrTvAmountLabel, @NonNull TextView acqQrTvOrderDescription,
      @NonNull TextView acqQrTvOrderTitle) {
    this.rootView = rootView;
    this.acqContent = acqContent;
    this.acqQrParent = acqQrParent;
    this.acqQrShare = acqQrShare;
    this.acqQrTvAmount = acqQrTvAmount;
    this.acqQrTvAmountLabel = acqQrTvAmountLabel;
    this.acqQrTvOrderDescription = acqQrTvOrderDescription;
    this.acqQrTvOrderTitle = acqQrTvOrderTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToRoot false lets the ScrollView root take that parent's layout
   * params. attachToParent true then adds it with addView, which needs a non-null parent.
   */
  @NonNull
  public static AcqFragmentDynamicQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_dynamic_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentDynamicQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // For example, with acq_content, acq_qr_parent and acq_qr_share present but acq_qr_tv_amount
    // missing, the fourth check breaks out with id at R.id.acq_qr_tv_amount. The remaining three
    // text views are never looked up.
    missingId: {
      id = R.id.acq_content;
      LinearLayout acqContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (acqContent == null) {
        break missingId;
      }

      id = R.id.acq_qr_parent;
      FrameLayout acqQrParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (acqQrParent == null) {
        break missingId;
      }

      id = R.id.acq_qr_share;
      ImageView acqQrShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqQrShare == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_amount;
      // The amount and its label are separate required views. Either one missing stops binding,
      // even if the other is present.
      TextView acqQrTvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvAmount == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_amount_label;
      TextView acqQrTvAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvAmountLabel == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_order_description;
      TextView acqQrTvOrderDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvOrderDescription == null) {
        break missingId;
      }

      id = R.id.acq_qr_tv_order_title;
      TextView acqQrTvOrderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqQrTvOrderTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all seven lookups succeed. The views are passed
      // in constructor parameter order, which matches the field order.
      return new AcqFragmentDynamicQrBinding((ScrollView) rootView, acqContent, acqQrParent,
          acqQrShare, acqQrTvAmount, acqQrTvAmountLabel, acqQrTvOrderDescription, acqQrTvOrderTitle);
    }
    // Turns the id left by the failed check into its full resource name, so the exception says
    // which of the seven views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
