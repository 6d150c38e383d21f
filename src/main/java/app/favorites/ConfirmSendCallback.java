/*
 * Holds two callbacks for the order fragment. As an RxJava Consumer it takes a Throwable,
 * re-enables the actions, shows the bottom bar and logs "Error send confirmation". As a location
 * callback it moves the map camera to the new fix and refreshes the map.
 */
package app.favorites;

import io.reactivex.rxjava3.functions.Consumer;
import android.location.Location;

import app.location.LocationTracker;
import logging.Logger2;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.google.android.gms.maps.model.LatLng;

public final class ConfirmSendCallback implements LocationTracker.LocationCallback, Consumer {
    public final OrderStateFragment fragment;

    public ConfirmSendCallback(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        OrderStateFragment orderStateFragment = this.fragment;
        // Setting actionsEnabled to true and bottomBarVisibility to 0 (View.VISIBLE) puts the
        // controls back so the user can try again.
        orderStateFragment.viewModel.actionsEnabled.set(true);
        orderStateFragment.viewModel.bottomBarVisibility.set(0);
        Logger2.logError(throwable, "Error send confirmation");
    }

    @Override
    public void onLocationUpdate(Location location) {
        OrderStateFragment orderStateFragment = this.fragment;
        // A null location does not skip the call; it passes a null LatLng to moveCamera.
        orderStateFragment.mapController.moveCamera(location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null, false);
        orderStateFragment.mapController.refresh();
        orderStateFragment.viewModel.getClass();
    }
}
