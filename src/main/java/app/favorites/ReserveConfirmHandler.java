/*
 * Handles the outcome of confirming a reserve. As an Action (success), it shows a short toast,
 * stores RESERVE_CONFIRMED as true and hides the bottom bar. As a Consumer (error), it logs the
 * Throwable, clears the loading flag and shows the error through the activity.
 */
package app.favorites;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import android.widget.Toast;

import logging.Logger2;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

public final class ReserveConfirmHandler implements Consumer, Action {
    public final OrderStateFragment fragment;

    public ReserveConfirmHandler(OrderStateFragment orderStateFragment) {
        this.fragment = orderStateFragment;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        OrderStateFragment orderStateFragment = this.fragment;
        // getClass() only throws NullPointerException right away if the fragment is null.
        orderStateFragment.getClass();
        Logger2.logError(throwable);
        orderStateFragment.orderStateViewModel.isLoading.set(Boolean.FALSE);
        orderStateFragment.mainActivity.showError(throwable);
    }

    @Override
    public void run() {
        OrderStateFragment orderStateFragment = this.fragment;
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(orderStateFragment.getActivity(), 2132017950, 0).show();
        // commit writes synchronously, so the flag is stored before run returns; CancelOrderTask
        // sets a key of the same name back to false.
        orderStateFragment.authManager.preferences.edit().putBoolean("RESERVE_CONFIRMED", true).commit();
        orderStateFragment.viewModel.bottomBarVisibility.set(4);
    }
}
