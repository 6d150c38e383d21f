package orders;

import com.privatix.taxiritm.data.domain.models.order.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The active orders as last loaded and the one the user follows (currentOrderId). updates emits
 * the list on each change.
 */
public final class OrdersState {

    public final AtomicInteger currentOrderId = new AtomicInteger();
    public final BehaviorSubject<List<Order>> updates = BehaviorSubject.createDefault(new ArrayList<>());

    // Whether a card payment still waits for its 3-D Secure check; a return from it clears this.
    public Boolean threeDsPending;
    // Whether the order screen already showed the current order's payment error.
    public boolean paymentErrorShown;
    // The order screen's bottom-sheet ready state, created by the first screen that shows it.
    public BehaviorSubject<Boolean> bottomSheetReadyState;

    public List<Order> getOrders() {
        return updates.getValue();
    }

    public void setOrders(List<Order> orders) {
        updates.onNext(orders);
    }

    /** The order with currentOrderId, else the first listed, else null. */
    public Order getCurrentOrder() {
        List<Order> orders = getOrders();
        for (Order order : orders) {
            if (order.getId() == currentOrderId.get()) {
                return order;
            }
        }
        return orders.isEmpty() ? null : orders.get(0);
    }

    /** The current order, or Order.EMPTY when there is none. */
    public Order currentOrder() {
        Order order = getCurrentOrder();
        return order != null ? order : Order.EMPTY;
    }

    public void setCurrentOrder(Order order) {
        currentOrderId.set(order.getId());
        updates.onNext(getOrders());
    }
}
