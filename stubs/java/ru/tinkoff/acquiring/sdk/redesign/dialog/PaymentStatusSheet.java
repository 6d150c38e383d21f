// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.dialog;

import androidx.fragment.app.DialogFragment;

import android.view.View;

/** The SDK's payment status sheet; its button closes it. */
public class PaymentStatusSheet extends DialogFragment {
    public static void onStatusButtonClick(PaymentStatusSheet sheet, PaymentStatusSheetState state, View view) {
        sheet.dismissAllowingStateLoss();
    }
}
