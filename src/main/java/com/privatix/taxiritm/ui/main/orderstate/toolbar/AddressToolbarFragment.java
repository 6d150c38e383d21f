/*
 * Builds a toolbar that shows the route details from the order-state view model. It also
 * implements Refreshable, so a refresh sends the view model's current pickup and selected points
 * to the route listener. That listener is the order-state fragment taken from the entry in
 * onAttach, so refresh needs onAttach to have run first.
 */
package com.privatix.taxiritm.ui.main.orderstate.toolbar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import app.favorites.Refreshable;
import app.favorites.RouteChangeListener;
import app.favorites.OrderStateViewModel;

import app.data.location.PlacesDataSource;

import app.ui.binding2.RouteDetailBaseBinding;

import toolbars.ToolbarBase;

import entry.OrderStateEntry;

@AndroidEntryPoint
public class AddressToolbarFragment
  extends ToolbarBase
  implements Refreshable {

  @Inject
  public PlacesDataSource helper;
  public OrderStateViewModel viewModel;
  public RouteChangeListener router;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    OrderStateEntry entry =
      OrderStateFragment.findOrderStateEntry(this);
    viewModel = entry.getOrderStateViewModel();
    // The order-state fragment from the entry is stored as a RouteChangeListener, so refresh only
    // needs onRouteChanged from it.
    router = entry.getOrderStateFragment();
  }

  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
    // The binding is kept in a local variable; after onCreateView returns, the fragment reaches
    // the layout only through the returned root.
    RouteDetailBaseBinding binding =
      RouteDetailBaseBinding.inflate(inflater, container, false);
    binding.setRouteState(viewModel);
    // Binds this fragment as the layout's detail-state variable, next to the route-state view
    // model.
    binding.setDetailState(this);

    return binding.getRoot();
  }

  /**
   * Sends the pickup and selected points as they are right now; the listener gets whatever
   * get() returns at this moment.
   */
  @Override
  public final void refresh() {
    router.onRouteChanged(viewModel.pickupPoint.get(), viewModel.selectedPoint.get());
  }
}
