/*
 * Shows a short toast for every broadcast it receives, with no check on the action, and asks the
 * order interactor to leave the current order when one is active.
 */
package com.privatix.taxiritm.services;

import support.ReasonMapper;

import app.injection.HiltLeaveReceiver;
import app.profile.TaggedCallback;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.privatix.taxiritm.R;

import data.DataManager;
import orders.OrdersState;
import state.LocationState;
import interactor.OrderStateInteractor;

public class LeaveReceiver extends HiltLeaveReceiver {
    public DataManager preferences;
    public OrderStateInteractor orderRepository;
    public OrdersState userStore;
    public LocationState leaveState;

    @Override
    @SuppressLint("CheckResult")
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Toast.makeText(context, R.string.leave_notification_title, Toast.LENGTH_SHORT).show();

        // The current order id is read once per broadcast, and ids of zero or below are treated as
        // no active order.
        int currentOrderId = userStore.currentOrderId.get();

        // Only when there is an active order
        if (currentOrderId > 0) {
            // The leave request runs through the returned Completable, with error and completion
            // callbacks attached; the observer is not kept, so nothing here can cancel it.
            orderRepository.leaveOrder(currentOrderId)
                    .subscribe(new CallbackCompletableObserver(new ReasonMapper(7), new TaggedCallback(3, this)));
        }
    }
}
