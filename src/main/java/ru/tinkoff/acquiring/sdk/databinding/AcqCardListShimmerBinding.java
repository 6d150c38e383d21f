/*
 * Wraps a layout that is just a LinearLayout root with no children looked up, so bind does no id
 * lookups and only casts the root. Inflation follows the same pattern as the other bindings:
 * inflate unattached, then add to the parent if asked.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqCardListShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcqCardListShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcqCardListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_card_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqCardListShimmerBinding bind(@NonNull View rootView) {
    // This check is needed because casting null never throws. Without it, a null root would pass
    // the cast and be stored silently. A non-null root that is not a LinearLayout still fails,
    // with ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AcqCardListShimmerBinding((LinearLayout) rootView);
  }
}
