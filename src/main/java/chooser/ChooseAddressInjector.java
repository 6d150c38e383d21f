package chooser;

import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog;

/**
 * Implemented by the component; it fills ChooseAddressDialog's injected fields.
 */
public interface ChooseAddressInjector {
    void injectChooseAddressDialog(ChooseAddressDialog dialog);
}
