/*
 * Injection entry point for ChooseFavoriteAddressFragment, reached through HiltFragmentBase's
 * generated component.
 */
package address;

import com.privatix.taxiritm.ui.main.favorites.address.ChooseFavoriteAddressFragment;

public interface ChooseAddressFragmentInjector {
    void inject(ChooseFavoriteAddressFragment chooseFavoriteAddressFragment);
}
