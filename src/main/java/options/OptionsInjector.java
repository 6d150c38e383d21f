package options;

import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment;

/**
 * Implemented by the component; it fills OrderOptionsDialogFragment's injected fields.
 */
public interface OptionsInjector {
    void injectOrderOptionsDialogFragment(OrderOptionsDialogFragment dialog);
}
