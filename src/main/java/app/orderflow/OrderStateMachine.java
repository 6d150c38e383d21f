package app.orderflow;

import android.content.Context;

import app.favorites.OrderStateViewModel;
import route.RouteRepository;

import com.privatix.taxiritm.data.domain.models.order.Order;

/**
 * The order state screen's view of the current order: the state it was made for, kept in step by
 * update(), and the map's primary (recenter) action for an order in that state.
 */
public final class OrderStateMachine {

    public final Context context;
    public final OrderStateViewModel viewModel;
    public final RouteRepository router;
    private Order.State state;

    private OrderStateMachine(Context context, OrderStateViewModel viewModel, RouteRepository router, Order.State state) {
        this.context = context;
        this.viewModel = viewModel;
        this.router = router;
        this.state = state;
    }

    /**
     * A machine for the order's current status.
     */
    public static OrderStateMachine create(Context context, OrderStateViewModel viewModel, RouteRepository router, Order order) {
        return new OrderStateMachine(context, viewModel, router, order.getStatus());
    }

    public Order.State getState() {
        return state;
    }

    /**
     * Takes the order's status, as the server reports it.
     */
    public void update(Order order) {
        state = order.getStatus();
    }

    /**
     * Recenters the map on the order's pick-up point.
     */
    public void execute(Order order) {
        update(order);
        router.moveToPickup();
    }
}
