// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.dialog;

import androidx.fragment.app.DialogFragment;

import android.view.View;

/** The SDK's payment failure dialog; its button closes it. */
public class PaymentFailureDialogFragment extends DialogFragment {
    public static void onCloseClick(PaymentFailureDialogFragment dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }
}
