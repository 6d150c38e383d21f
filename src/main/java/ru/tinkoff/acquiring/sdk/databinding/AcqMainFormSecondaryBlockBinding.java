/*
 * Binds the secondary block: a LinearLayout root holding one RecyclerView. inflate builds
 * R.layout.acq_main_form_secondary_block and optionally adds it to a parent; bind checks that the
 * list is present before constructing the binding. No adapter or layout manager is set here, so
 * code using secondaryList has to supply them.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqMainFormSecondaryBlockBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView secondaryList;

  private AcqMainFormSecondaryBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.acq_main_form_secondary_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqMainFormSecondaryBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure reports secondaryList.
      id = R.id.secondaryList;
      RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AcqMainFormSecondaryBlockBinding((LinearLayout) rootView, secondaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
