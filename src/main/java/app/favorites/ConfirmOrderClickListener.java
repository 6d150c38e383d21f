/*
 * Dialog button handler that runs a TaggedCallback (tag 12, with the order) as a Single on the io
 * scheduler and delivers the outcome on the Android main thread. A value goes to
 * ThreeDsPaymentHandler, built with the fragment and order. An error goes to DriverListHandler
 * with tag 11. The observer is then handed to the fragment's addDisposable, so the fragment can
 * dispose of it.
 */
package app.favorites;

import android.content.DialogInterface;

import app.callbacks2.DriverListHandler;
import app.network.ThreeDsPaymentHandler;
import app.profile.TaggedCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

public final class ConfirmOrderClickListener implements DialogInterface.OnClickListener {
    public final OrderStateFragment fragment;
    public final Order order;

    public ConfirmOrderClickListener(OrderStateFragment orderStateFragment, Order order) {
        this.fragment = orderStateFragment;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OrderStateFragment orderStateFragment = this.fragment;
        // getClass() has no effect beyond throwing NullPointerException right away if fragment is
        // null.
        orderStateFragment.getClass();
        Order order = this.order;
        TaggedCallback taggedCallback = new TaggedCallback(12, order);
        Single<Object> subscribed = Single.create(taggedCallback).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // observeOn makes both handlers run on the main thread, where they can touch views.
        Single<Object> observed = subscribed.observeOn(scheduler);
        ThreeDsPaymentHandler resultHandler = new ThreeDsPaymentHandler(orderStateFragment, order);
        DriverListHandler errorHandler = new DriverListHandler(11);
        // ConsumerSingleObserver is also a Disposable, which is why the same object can be passed
        // to addDisposable after subscribe.
        ConsumerSingleObserver<Object> observer = new ConsumerSingleObserver<>(resultHandler::accept, errorHandler::accept);
        observed.subscribe(observer);
        orderStateFragment.addDisposable(observer);
    }
}
