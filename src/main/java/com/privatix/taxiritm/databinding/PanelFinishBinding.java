package com.privatix.taxiritm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.views.addressview.AddressView;

/**
 * Views of the finished-order panel (layout panel_finish): the route, the cost and payment, the
 * bonuses, the ride's details and the confirm button.
 */
public final class PanelFinishBinding implements ViewBinding {

  public final LinearLayout root;
  public final AddressView addressesView;
  public final View addressDividerView;
  public final TextView fromTextView;
  public final TextView toTextView;
  public final TextView costTextView;
  public final TextView rurTextView;
  public final LinearLayout paymentView;
  public final View paymentArrowView;
  public final LinearLayout bonusCardView;
  public final TextView bonusTextView;
  public final TextView statusText;
  public final TextView noteText;
  public final LinearLayout commentLayout;
  public final TextView commentText;
  public final LinearLayout passengerLayout;
  public final TextView passengerText;
  public final LinearLayout extraOptionsLayout;
  public final TextView extraOptionsText;
  public final TextView countText;
  public final Button confirmButton;

  private PanelFinishBinding(LinearLayout root) {
    this.root = root;
    this.addressesView = find(root, R.id.addressesView);
    this.addressDividerView = find(root, R.id.addressDividerView);
    this.fromTextView = find(root, R.id.fromTextView);
    this.toTextView = find(root, R.id.toTextView);
    this.costTextView = find(root, R.id.costTextView);
    this.rurTextView = find(root, R.id.rurTextView);
    this.paymentView = find(root, R.id.paymentView);
    this.paymentArrowView = find(root, R.id.paymentArrowView);
    this.bonusCardView = find(root, R.id.bonusCardView);
    this.bonusTextView = find(root, R.id.bonusTextView);
    this.statusText = find(root, R.id.statusText);
    this.noteText = find(root, R.id.noteText);
    this.commentLayout = find(root, R.id.commentLayout);
    this.commentText = find(root, R.id.commentText);
    this.passengerLayout = find(root, R.id.passengerLayout);
    this.passengerText = find(root, R.id.passengerText);
    this.extraOptionsLayout = find(root, R.id.extraOptionsLayout);
    this.extraOptionsText = find(root, R.id.extraOptionsText);
    this.countText = find(root, R.id.countText);
    this.confirmButton = find(root, R.id.confirmButton);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PanelFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PanelFinishBinding((LinearLayout) root);
  }

  /** A view the layout must hold; a missing one is named in the exception. */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
