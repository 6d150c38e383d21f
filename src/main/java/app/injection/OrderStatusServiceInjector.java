/*
 * Component entry point that injects dependencies into an OrderStatusService.
 */
package app.injection;

import com.privatix.taxiritm.services.OrderStatusService;

public interface OrderStatusServiceInjector {
    void injectOrderStatusService(OrderStatusService orderStatusService);
}
