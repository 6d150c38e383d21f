package queue;

import com.privatix.taxiritm.ui.main.orderstate.toolbar.AddressToolbarFragment;

/**
 * Implemented by the component; it fills AddressToolbarFragment's injected fields.
 */
public interface QueueInjector {
    void injectAddressToolbarFragment(AddressToolbarFragment fragment);
}
