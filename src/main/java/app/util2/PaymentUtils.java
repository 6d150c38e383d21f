package app.util2;

import android.app.Activity;

import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions;
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions;

/**
 * Payment helpers of the account and payment-method screens.
 */
public final class PaymentUtils {

    private PaymentUtils() {
    }

    /**
     * Opens the payment SDK's attach-card screen through the host activity's launcher; the host
     * (MainActivity, OrderBuilderActivity) handles the result. accountNumber is the customer the
     * card is attached for.
     */
    public static void attachCard(Activity activity, String accountNumber) {
        AttachCardOptions options = new AttachCardOptions();
        CustomerOptions customer = new CustomerOptions();
        customer.setCustomerKey(accountNumber);
        options.setCustomer(customer);
        ((AttachCardHost) activity).getAttachCardLauncher().launch(options);
    }
}
