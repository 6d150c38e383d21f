package chooser;

import app.chooseaddress.binding.AddressListFragment;

/**
 * Implemented by the component; it fills AddressListFragment's injected fields.
 */
public interface ChooseAddressBindingInjector {
    void injectAddressListFragment(AddressListFragment fragment);
}
