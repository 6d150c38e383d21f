package app.ui.multipleorder

import com.privatix.taxiritm.data.domain.models.order.Order

import java.util.Comparator

/**
 * Сортирует заказы так, что заказы в статусе RESERVED идут последними
 */
class OrderReservedComparator : Comparator<Order> {
    override fun compare(o1: Order, o2: Order): Int {
        // False sorts before true, so RESERVED orders come last; other pairs compare equal.
        return compareValues(o1.status == Order.State.RESERVED, o2.status == Order.State.RESERVED)
    }
}
