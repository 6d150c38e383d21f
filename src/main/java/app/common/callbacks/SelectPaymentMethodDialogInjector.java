package app.common.callbacks;

import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog;

/**
 * Both onAttach overloads cast the result of generatedComponent() to this type; injection runs once.
 */
public interface SelectPaymentMethodDialogInjector {
    void inject(SelectPaymentMethodDialog selectPaymentMethodDialog);
}
