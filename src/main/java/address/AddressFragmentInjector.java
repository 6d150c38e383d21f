/*
 * Injection entry point for AddressSelectionFragment, reached through HiltSupportFragmentBase's
 * generated component.
 */
package address;

import com.privatix.taxiritm.ui.main.favorites.address.AddressSelectionFragment;

public interface AddressFragmentInjector {
    void injectAddressSelectionFragment(AddressSelectionFragment addressSelectionFragment);
}
