/*
 * Builds the bottom-sheet panel for the waiting state, bound to the view model and presenter taken
 * from the order-state entry in onAttach. The back button passes the sheet's behavior to the
 * inherited onClickTitle. The info and cancel buttons run click classes that receive this
 * fragment. The order count from the injected OrdersState store is written once and then kept
 * current by one subscription, and the order's small image is loaded with Glide unless the order
 * is EMPTY.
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

import app.ui.state.OrderViewState;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import orders.OrdersState;

import app.favorites.OrderStateViewModel;
import app.favorites.OrderStateViewActions;

import app.panel.inject.WaitPanelHilt;
import app.panel.inject.WaitPanelInfoClick;
import app.panel.inject.WaitPanelCancelClick;

import databinding.WaitPanelBinding;

import clicks.ClickListenerWrapper;

import entry.OrderStateEntry;

@AndroidEntryPoint
public class WaitPanelFragment
    extends WaitPanelHilt {

  /**
   * Registered as a field so it is created before the fragment is; the lambda passes each result
   * to onResult.
   */
  public final ActivityResultLauncher<Intent> resultLauncher =
    registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      result -> onResult(result));

  @Inject
  public OrdersState cartStore;
  public MainActivity mParentActivity;

  public Boolean waiting = false;
  public WaitPanelBinding binding;

  public OrderStateViewActions presenter;

  public OrderViewState sharedModel;
  public OrderStateViewModel viewModel;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    OrderStateEntry entry =
      OrderStateFragment.findOrderStateEntry(this);
    viewModel = entry.getOrderStateViewModel();
    presenter = entry.getOrderStateFragment();
  }

  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
    binding = WaitPanelBinding.inflate(inflater, container, false);
    // The layout reads these two variables, so onAttach must have set both.
    binding.setRouteState(viewModel);
    binding.setDetails(presenter);

    BottomSheetBehavior<CardView> bottomSheetBehavior =
      BottomSheetBehavior.from(binding.bottomSheet);
    // Opens the sheet fully expanded each time the view is created.
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    // The back button gives the inherited onClickTitle the same behavior instance created above.
    binding.backButton.setOnClickListener(
      scrollView -> onClickTitle(
        bottomSheetBehavior));

    // The info and cancel click classes each receive this fragment, wrapped in
    // ClickListenerWrapper.
    binding.infoButton.setOnClickListener(
      new ClickListenerWrapper(new WaitPanelInfoClick(this)));

    binding.cancelButton.setOnClickListener(
      new ClickListenerWrapper(new WaitPanelCancelClick(this)));

    // The info button's visibility depends on the count only here; the subscription below updates
    // only the text, so the visibility keeps this value until the view is rebuilt. For example,
    // starting with 0 orders hides the button.
    int items = cartStore.getOrders().size();
    binding.infoButton.setVisibility(items > 0 ? View.VISIBLE : View.GONE);
    binding.waitCount.setText(Integer.toString(items));
    addDisposable(
      cartStore.observe(
        results -> binding.waitCount.setText(
          Integer.toString(
            results.size())),
        Throwable::printStackTrace));

    // An EMPTY order gets no image request; otherwise trip_hurry is shown until the small image
    // loads into orderImage.
    if (binding != null && viewModel.order.getStatus() != Order.State.EMPTY) {
      Glide
        .with(binding.getRoot())
        .load(viewModel.order.getImageUrlSmall())
        .placeholder(R.drawable.trip_hurry)
        .into(binding.orderImage);
    }

    return binding.getRoot();
  }

  private void onResult(ActivityResult result) {
  }
}
