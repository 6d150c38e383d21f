package interactor;

import android.content.Context;

import app.account.AccountProvider;
import app.data.location.OrderRepository;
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
}
