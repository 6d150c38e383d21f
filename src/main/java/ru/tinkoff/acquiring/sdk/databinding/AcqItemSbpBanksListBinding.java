/*
 * Holds typed references to a bank list row's views: a RelativeLayout root with a checkmark image,
 * a logo image and a number text. Both inflate overloads build the row from
 * R.layout.acq_item_sbp_banks_list and hand the new view to bind. bind looks up each child by id
 * and calls the private constructor only once all are found, so every public field is set once and
 * is never null. Callers either inflate a fresh row or call bind on a view that is already
 * inflated.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqItemSbpBanksListBinding implements ViewBinding {

  /**
   * Private; callers reach it through getRoot, typed as the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView acqItemSbpBankCheckmark;

  @NonNull
  public final ImageView acqItemSbpBankLogo;

  @NonNull
  public final TextView acqItemSbpBankNumber;

  private AcqItemSbpBanksListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acqItemSbpBankCheckmark, @NonNull ImageView acqItemSbpBankLogo,
      @NonNull TextView acqItemSbpBankNumber) {
    this.rootView = rootView;
    this.acqItemSbpBankCheckmark = acqItemSbpBankCheckmark;
    this.acqItemSbpBankLogo = acqItemSbpBankLogo;
    this.acqItemSbpBankNumber = acqItemSbpBankNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqItemSbpBanksListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root gets no container layout
    // params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqItemSbpBanksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params here.
    // With attachToParent true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.acq_item_sbp_banks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqItemSbpBanksListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so after any break the variable holds the first id
    // that was not found; the order of the steps decides which missing view is reported.
    missingId: {
      id = R.id.acq_item_sbp_bank_checkmark;
      ImageView acqItemSbpBankCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankCheckmark == null) {
        break missingId;
      }

      id = R.id.acq_item_sbp_bank_logo;
      ImageView acqItemSbpBankLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankLogo == null) {
        break missingId;
      }

      id = R.id.acq_item_sbp_bank_number;
      TextView acqItemSbpBankNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqItemSbpBankNumber == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here with
      // ClassCastException rather than the missing-id error.
      return new AcqItemSbpBanksListBinding((RelativeLayout) rootView, acqItemSbpBankCheckmark,
          acqItemSbpBankLogo, acqItemSbpBankNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
