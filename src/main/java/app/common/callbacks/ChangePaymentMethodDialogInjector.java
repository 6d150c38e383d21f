package app.common.callbacks;

import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog;

/**
 * Both onAttach overloads cast the result of generatedComponent() to this type; injection runs once.
 */
public interface ChangePaymentMethodDialogInjector {
    void inject(ChangePaymentMethodDialog changePaymentMethodDialog);
}
