/*
 * Builds the pin-overlay panel of the order-state screen, bound to the view model taken from the
 * order-state entry in onAttach. The title opens the login screen and the bottom overlay opens the
 * order list, both through the injected PanelNavigator. The overlay shows the size of the injected
 * OrdersState store and is kept current by two subscriptions. The title's visibility is set in
 * three places: onAccountLoaded hides it for corporate accounts, onPause hides it and onResume
 * shows it, so whichever runs last decides. onResume also hands the overlay layout to the
 * RouteRepository, so it depends on the binding from onCreateView.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel;

import android.annotation.SuppressLint;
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
import androidx.databinding.DataBindingUtil;

import app.ui.state.OrderViewState;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import orders.OrdersState;

import app.favorites.OrderStateViewModel;

import app.data.location.TariffRepository;
import navigation.PanelNavigator;

import app.panel.inject.OrderPanelHilt;

import app.ui.binding2.PinOverlayBinding;

import data.DataManager;

import route.RouteRepository;

import entry.OrderStateEntry;

@AndroidEntryPoint
public class OrderPanelFragment
    extends OrderPanelHilt {

  /**
   * Registered at construction, as the Activity Result API requires; it is handed to the login
   * screen so its result comes back to onResult.
   */
  public final ActivityResultLauncher<Intent> resultLauncher =
    registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      this::onResult);

  @Inject
  public DataManager preferences;
  public MainActivity mainActivity;

  public OrderViewState sharedModel;
  public PinOverlayBinding binding;
  public OrderStateViewModel viewModel;
  public RouteRepository timer;
  @Inject
  public OrdersState cartStore;
  @Inject
  public PanelNavigator navigator;
  @Inject
  public TariffRepository router;

  @Override
  public final void onAccountLoaded(Account account) {
    // Writes to binding, so this callback assumes onCreateView has already run.
    if (account.isCorporateActivated()) {
      binding.titleView.setVisibility(View.GONE);
    } else {
      binding.titleView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    OrderStateEntry entry =
      OrderStateFragment.findOrderStateEntry(this);
    viewModel = entry.getOrderStateViewModel();
    timer = entry.getRouteRepository();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
    // Inflated with attachToParent false; the fragment manager adds the returned root to the
    // container.
    binding = DataBindingUtil.inflate(inflater,
                                      R.layout.pin_overlay,
                                      container,
                                      false);
    binding.setDetails(viewModel);

    binding.titleView.setOnClickListener(view -> {
      // Passes the launcher and request code 100 to the navigator's showLoginScreen.
      navigator.showLoginScreen(mainActivity, resultLauncher, 100);
    });

    binding.bottomOverlay.setOnClickListener(
      view -> navigator.showOrders(mainActivity));

    // Seeds the count from the current cart size. The overlay is shown only if the cart is
    // non-empty; the two subscriptions below keep the text and the visibility current.
    int items = cartStore.getOrders().size();
    binding.bottomOverlay.setVisibility(items > 0 ? View.VISIBLE : View.GONE);
    binding.subtitleView.setText(Integer.toString(items));
    // Each emission writes the count, so 4 orders sets the text to "4".
    addDisposable(
      cartStore.observe(
        results -> binding.subtitleView.setText(
          Integer.toString(
            results.size())),
        Throwable::printStackTrace));
    // The overlay hides when the store emits an empty list and shows when it emits one or more
    // orders.
    addDisposable(
      cartStore.observe(
        results -> binding.bottomOverlay.setVisibility(
          results.size() > 0 ? View.VISIBLE : View.GONE),
        Throwable::printStackTrace));

    return binding.getRoot();
  }

  private void onResult(ActivityResult result) {
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Hides the title while the fragment is paused.
    binding.titleView.setVisibility(View.GONE);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Gives the RouteRepository this view's overlay layout on every resume, so it always holds the
    // view from the latest onCreateView.
    timer.setPinOverlay(binding.overlayLayout);
    // Makes the title visible on every resume, whatever onAccountLoaded set earlier.
    binding.titleView.setVisibility(View.VISIBLE);
  }
}
