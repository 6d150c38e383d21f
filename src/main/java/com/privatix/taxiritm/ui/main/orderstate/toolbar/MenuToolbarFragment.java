/*
 * Builds the menu toolbar by binding the order-state view model, taken from the order-state entry
 * in onAttach, into a ButtonBaseBinding layout, so onAttach must run before onCreateView.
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

import dagger.hilt.android.AndroidEntryPoint;

import app.favorites.OrderStateViewModel;

import app.ui.binding2.ButtonBaseBinding;

import toolbars.MenuToolbarBase;

import entry.OrderStateEntry;

@AndroidEntryPoint
public class MenuToolbarFragment
  extends MenuToolbarBase {

  public OrderStateViewModel viewModel;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    OrderStateEntry entry =
      OrderStateFragment.findOrderStateEntry(this);
    viewModel = entry.getOrderStateViewModel();
  }

  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {

    // The binding is local and only its root is returned; the layout gets the view model through
    // setRouteState.
    ButtonBaseBinding binding =
      ButtonBaseBinding.inflate(inflater, container, false);
    binding.setRouteState(viewModel);

    return binding.getRoot();
  }
}
