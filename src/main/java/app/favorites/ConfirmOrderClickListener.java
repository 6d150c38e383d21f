package app.favorites;

import android.content.DialogInterface;

import app.callbacks2.DriverListHandler;
import app.network.ThreeDsPaymentHandler;
import app.profile.TaggedCallback;

import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

/**
 * On confirm, starts the request for this order. Results go to ThreeDsPaymentHandler and errors go
 * to DriverListHandler.
 */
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
        orderStateFragment.getClass();
        Order order = this.order;
        // The callback is tagged 12 and carries the order, so the request is bound to this order.
        TaggedCallback taggedCallback = new TaggedCallback(12, order);
        R8.p_2 subscribed = new R8.a_2<>(taggedCallback).f(a9.a_2.b);
        G8.b_2 scheduler = G8.a_2.a();
        E8.k_2 observed = new R8.m_2<>(subscribed, scheduler);
        // The result handler gets the same order as the request, so results are matched to it.
        ThreeDsPaymentHandler resultHandler = new ThreeDsPaymentHandler(orderStateFragment, order);
        DriverListHandler errorHandler = new DriverListHandler(11);
        N8.g_2 observer = new N8.g_2<>(resultHandler, errorHandler);
        observed.a(observer);
        // The observer is registered with the fragment so it is disposed together with the
        // fragment's other subscriptions.
        orderStateFragment.addDisposable(observer);
    }
}
