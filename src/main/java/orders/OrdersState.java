package orders;

import com.privatix.taxiritm.data.domain.models.order.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The active orders as last loaded and the one the user follows (currentOrderId). updates emits
 * the list on each change.
 */
public final class OrdersState {

    public final AtomicInteger currentOrderId = new AtomicInteger();
    public final BehaviorSubject<List<Order>> updates = BehaviorSubject.createDefault(new ArrayList<>());
    // The next order list set (the active orders as loaded from the server), then the end: the
    // main screen's loading view waits for it.
    public final Observable<List<Order>> events = updates.skip(1).take(1);

    // Whether a card payment still waits for its 3-D Secure check; a return from it clears this.
    public Boolean threeDsPending;
    // Whether the order screen already showed the current order's payment error.
    public boolean paymentErrorShown;
    // Whether a panel's order change is still being sent.
    public boolean isLoading;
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
        return findCurrentOrder(getOrders());
    }

    private Order findCurrentOrder(List<Order> orders) {
        for (Order order : orders) {
            if (order.getId() == currentOrderId.get()) {
                return order;
            }
        }
        return orders.isEmpty() ? Order.EMPTY : orders.get(0);
    }

    /** The current order, or Order.EMPTY when there is none. */
    public Order currentOrder() {
        Order order = getCurrentOrder();
        return order != null ? order : Order.EMPTY;
    }

    /** The order with currentOrderId in the given list, else its first, or Order.EMPTY. */
    public Order currentOrder(List<Order> orders) {
        Order order = findCurrentOrder(orders);
        return order != null ? order : Order.EMPTY;
    }

    /** Delivers the order list now and on each change; dispose the returned observer to stop. */
    public LambdaObserver<List<Order>> observe(Consumer<? super List<Order>> onNext, Consumer<? super Throwable> onError) {
        LambdaObserver<List<Order>> observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        updates.subscribe(observer);
        return observer;
    }

    public void setCurrentOrder(Order order) {
        currentOrderId.set(order.getId());
        updates.onNext(getOrders());
    }
}
