package ordermake;

import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity;

/**
 * Implemented by the component; it fills OrderBuilderActivity's injected fields.
 */
public interface OrderBuilderActivityInjector {
    void injectOrderBuilderActivity(OrderBuilderActivity activity);
}
