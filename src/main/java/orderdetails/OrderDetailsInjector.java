package orderdetails;

/**
 * Implemented by the component; it fills OrderDetailsFragment's injected fields.
 */
public interface OrderDetailsInjector {
    void inject(OrderDetailsFragment fragment);
}
