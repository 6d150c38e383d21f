/*
 * Builds the bottom-sheet card shown once a driver is found, bound to the order-state screen's
 * view model and action handler. Both are taken from the enclosing order-state entry in onAttach,
 * so onAttach must run before onCreateView reads them. The card shows how many orders the injected
 * OrdersState store holds: the initial size is written first, then two subscriptions registered
 * through addDisposable keep the text and the visibility in step. The order's small image is
 * loaded with Glide unless the order is in the EMPTY state.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;

import app.panel.inject.DriverFoundInfoClick;
import app.panel.inject.DriverFoundPanelHilt;

import app.ui.binding2.PriceCardBinding;

import clicks.ClickListenerWrapper;

import orders.OrdersState;

import entry.OrderStateEntry;

import app.ui.state.OrderViewState;

@AndroidEntryPoint
public class DriverFoundPanelFragment
    extends DriverFoundPanelHilt {

  /**
   * Registered in a field initializer, since the Activity Result API accepts registration only
   * before the fragment is created; each result is passed to onResult.
   */
  public final ActivityResultLauncher<Intent> resultLauncher =
    registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      this::onResult);

  @Inject
  public OrdersState cartStore;
  @Inject
  public OrderViewState sharedModel;
  public MainActivity mParentActivity;

  public PriceCardBinding binding;

  public OrderStateViewActions presenter;

  public OrderStateViewModel viewModel;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The view model and presenter both come from this one entry, so they always describe the same
    // order-state screen.
    OrderStateEntry entry =
      OrderStateFragment.findOrderStateEntry(this);
    viewModel = entry.getOrderStateViewModel();
    presenter = entry.getOrderStateFragment();
  }

  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {

    binding = PriceCardBinding.inflate(inflater, container, false);
    // The layout reads these two binding variables, so viewModel and presenter must already be set
    // by onAttach.
    binding.setDetails(viewModel);
    binding.setSummary(presenter);

    BottomSheetBehavior<CardView> bottomSheetBehavior =
      BottomSheetBehavior.from(binding.card);
    // The sheet opens fully expanded each time the view is rebuilt, whatever state it had before.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    // The title tap hands this same behavior instance to the inherited onClickTitle, so that
    // method works on the sheet created here.
    binding.titleText.setOnClickListener(
      scrollView -> onClickTitle(
        bottomSheetBehavior));

    binding.summaryLayout.setOnClickListener(new ClickListenerWrapper(
      new DriverFoundInfoClick(this)));

    // Seeds the badge from the current cart size so it is right before the first emission.
    // The two subscriptions below keep the count text and the visibility current.
    int items = cartStore.getOrders().size();
    binding.summaryLayout.setVisibility(items > 0 ? View.VISIBLE : View.GONE);
    binding.priceText.setText(Integer.toString(items));
    // Each emission rewrites the count, so a list of 3 orders sets the text to "3".
    addDisposable(
      cartStore.observe(
        results -> binding.priceText.setText(
          Integer.toString(
            results.size())),
        Throwable::printStackTrace));
    // Hides the summary when an emission is empty; for example, 0 orders gives GONE and 1 order
    // gives VISIBLE.
    addDisposable(
      cartStore.observe(
        results -> binding.summaryLayout.setVisibility(
          results.size() > 0 ? View.VISIBLE : View.GONE),
        Throwable::printStackTrace));

    // No image request is made for an EMPTY order; otherwise trip_hurry is shown until Glide
    // finishes loading the small image URL into iconView.
    if (binding != null && viewModel.order.getStatus() != Order.State.EMPTY) {
      Glide
        .with(binding.getRoot())
        .load(viewModel.order.getImageUrlSmall())
        .placeholder(R.drawable.trip_hurry)
        .into(binding.iconView);
    }

    return binding.getRoot();
  }

  private void onResult(ActivityResult result) {
  }
}
