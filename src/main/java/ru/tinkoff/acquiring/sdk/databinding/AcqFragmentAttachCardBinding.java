/*
 * Wraps the attach-card screen: a RelativeLayout root with a LoaderButton, a FrameLayout and a
 * FragmentContainerView for the card-data input. bind requires all three, in the order button,
 * frame, container, and reports the first absent id. The binding only locates the
 * FragmentContainerView and does not add any fragment to it.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton;

public final class AcqFragmentAttachCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoaderButton acqAttachBtnAttach;

  @NonNull
  public final FrameLayout acqTouchInterceptor;

  @NonNull
  public final FragmentContainerView fragmentCardDataInput;

  private AcqFragmentAttachCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LoaderButton acqAttachBtnAttach, @NonNull FrameLayout acqTouchInterceptor,
      @NonNull FragmentContainerView fragmentCardDataInput) {
    this.rootView = rootView;
    this.acqAttachBtnAttach = acqAttachBtnAttach;
    this.acqTouchInterceptor = acqTouchInterceptor;
    this.fragmentCardDataInput = fragmentCardDataInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqFragmentAttachCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent gives the RelativeLayout root that parent's layout params while it stays
   * detached until the addView below. Calling with attachToParent true and a null parent fails at
   * addView.
   */
  @NonNull
  public static AcqFragmentAttachCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_fragment_attach_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcqFragmentAttachCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.acq_attach_btn_attach;
      LoaderButton acqAttachBtnAttach = (LoaderButton) ViewBindings.findChildViewById(rootView, id);
      if (acqAttachBtnAttach == null) {
        break missingId;
      }

      id = R.id.acq_touch_interceptor;
      FrameLayout acqTouchInterceptor = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (acqTouchInterceptor == null) {
        break missingId;
      }

      id = R.id.fragment_card_data_input;
      // The cast requires a FragmentContainerView under fragment_card_data_input. A plain
      // FrameLayout or any other view type under that id fails with ClassCastException.
      FragmentContainerView fragmentCardDataInput = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentCardDataInput == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed, so a wrongly
      // typed root is detected last.
      return new AcqFragmentAttachCardBinding((RelativeLayout) rootView, acqAttachBtnAttach,
          acqTouchInterceptor, fragmentCardDataInput);
    }
    // For example, if the button and frame are found but there is no fragment_card_data_input
    // child, id is left at that id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
