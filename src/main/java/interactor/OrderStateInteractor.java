package interactor;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.services.OrderStatusService;

import java.util.List;

import app.account.AccountProvider;
import app.data.location.OrderRepository;
import io.reactivex.rxjava3.core.Completable;
import logging.Logger2;
import orders.OrdersState;

/** Holds what the order state screens and services share: the orders, the account, the log. */
public final class OrderStateInteractor {

    public final Context context;
    public final OrderRepository ordersRepository;
    public final Logger2 logger;
    public final AccountProvider userStore;
    public final OrdersState ordersState;

    public OrderStateInteractor(Context context, OrderRepository ordersRepository, Logger2 logger,
            AccountProvider userStore, OrdersState ordersState) {
        this.context = context;
        this.ordersRepository = ordersRepository;
        this.logger = logger;
        this.userStore = userStore;
        this.ordersState = ordersState;
    }

    /**
     * Reloads the active orders from the server into the shared orders state; with orders the
     * status service is kept running, with none the order notification (778) is cancelled. A
     * push's notification (777, RitmFirebaseMessageService) stays.
     */
    public Completable updateCurrentOrder() {
        return ordersRepository.getActiveOrders().doOnSuccess(this::keepActiveOrders).ignoreElement();
    }

    private void keepActiveOrders(List<Order> orders) {
        ordersState.setOrders(orders);
        if (orders.isEmpty()) {
            NotificationManagerCompat.from(context).cancel(778);
        } else {
            OrderStatusService.ensureServiceRunning(context);
        }
    }

    /** Leaves the order with this id on the server. */
    public Completable leaveOrder(int orderId) {
        return ordersRepository.leaveOrder(orderId);
    }

    /** The order screen's call button: asks for a call-back about the order with this id. */
    public Completable requestDriverCall(int orderId) {
        return ordersRepository.requestCall();
    }
}
