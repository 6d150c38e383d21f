// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.dialog;

import androidx.fragment.app.DialogFragment;

import android.view.View;

/** The SDK's payment success dialog; its button closes it. */
public class PaymentSuccessDialogFragment extends DialogFragment {
    public static void onDoneClick(PaymentSuccessDialogFragment dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }
}
