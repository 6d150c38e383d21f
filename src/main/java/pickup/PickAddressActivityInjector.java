package pickup;

import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity;

/**
 * Implemented by the component; it fills PickAddressActivity's injected fields.
 */
public interface PickAddressActivityInjector {
    void injectPickAddressActivity(PickAddressActivity activity);
}
