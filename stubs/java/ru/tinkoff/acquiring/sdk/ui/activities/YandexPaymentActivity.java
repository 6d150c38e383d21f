// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.activities;

import android.content.Intent;

import ru.tinkoff.acquiring.sdk.models.ScreenState;
import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment;

/**
 * The SDK's Yandex Pay screen. No payment is made here: every step it is handed (a screen state,
 * a wallet's result, an error) closes it unpaid, and its progress dialog goes.
 */
public class YandexPaymentActivity extends TransparentActivity {
    public static void t(YandexPaymentActivity activity, Throwable error, PaymentLCEDialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
        o(activity, null);
    }

    public static void v(YandexPaymentActivity activity, Intent data, PaymentLCEDialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
        o(activity, null);
    }

    public static void w(YandexPaymentActivity activity, Intent data, PaymentLCEDialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
        o(activity, null);
    }

    public static void x(YandexPaymentActivity activity, ScreenState state) {
        o(activity, state);
    }

    public static void y(PaymentLCEDialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
    }
}
