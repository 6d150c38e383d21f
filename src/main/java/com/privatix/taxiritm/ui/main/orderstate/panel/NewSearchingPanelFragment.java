/*
 * Shows a Lottie searching animation whose text shows how many orders the injected OrdersState
 * store holds. onAttach takes the presenter and the RouteRepository from the order-state entry.
 * onCreateView binds the presenter and subscribes to the store. onViewCreated then loads the
 * animation asynchronously, and onResume starts the RouteRepository each time the fragment comes
 * back to the foreground.
 */
package com.privatix.taxiritm.ui.main.orderstate.panel;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.RenderMode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import ui.base.SafeClickListener;

import app.panel.inject.NewSearchingPanelHilt;

import app.ui.multipleorder.RatingDialog;

import orders.OrdersState;

import app.favorites.OrderStateViewActions;

import route.RouteRepository;

import app.ui.binding2.LottieStatusBinding;

import entry.OrderStateEntry;

@AndroidEntryPoint
public class NewSearchingPanelFragment
  extends NewSearchingPanelHilt {

  @Inject
  public OrdersState cartStore;
  public LottieStatusBinding binding;
  public OrderStateViewActions presenter;
  public RouteRepository searchTimer;

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    OrderStateEntry entry =
      OrderStateFragment.findOrderStateEntry(this);
    entry.getOrderStateViewModel();
    presenter = entry.getOrderStateFragment();
    // Stored here so onResume can call onStart on it; onAttach always runs before onResume.
    searchTimer = entry.getRouteRepository();
  }

  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
    binding = LottieStatusBinding.inflate(inflater, container, false);
    binding.setPresenter(presenter);

    // Asks Lottie to draw the animation with hardware rendering.
    binding.animationView.setRenderMode(RenderMode.HARDWARE);
    binding.container.setOnClickListener(new SafeClickListener() {
      @Override
      public final void onSafeClick(View view) {
        // Each tap opens a new RatingDialog on the parent fragment's manager, with no tag.
        new RatingDialog().show(getParentFragmentManager(), null);
      }
    });

    // Each emission installs a fresh SearchingDelegate built from the activity and the count, so 2
    // orders gives the text "2".
    addDisposable(
      cartStore.observe(
        results -> binding.animationView.setTextDelegate(
          new SearchingDelegate(getActivity(), Integer.toString(
            results.size()))),
        Throwable::printStackTrace));

    return binding.getRoot();
  }

  @Override
  public final void onViewCreated(@NonNull View view,
                                  @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The composition loads from R.raw.searching asynchronously; the listener sets it on the view
    // once loading ends, and the binding already exists from onCreateView.
    LottieCompositionFactory.fromRawRes(
      view.getContext(),
      R.raw.searching).addListener(
      composition -> binding.animationView.setComposition(composition));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Runs on every resume, not only the first one.
    searchTimer.onStart();
  }
}
