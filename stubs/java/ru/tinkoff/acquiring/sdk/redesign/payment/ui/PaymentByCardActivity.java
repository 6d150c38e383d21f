// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.payment.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The SDK's card payment form. No payment is made here: each of its buttons closes it unpaid. */
public class PaymentByCardActivity extends AppCompatActivity {
    public static void onCloseClick(PaymentByCardActivity activity, View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public static void onPayClick(PaymentByCardActivity activity, View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
