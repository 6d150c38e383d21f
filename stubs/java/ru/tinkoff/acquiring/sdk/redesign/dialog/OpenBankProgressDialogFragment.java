// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** The SDK's "opening the bank app" progress dialog. */
public class OpenBankProgressDialogFragment extends DialogFragment {
    /** The dialog's close tap dismisses it. */
    public static void x(OpenBankProgressDialogFragment dialog, View view) {
        dialog.dismiss();
    }
}
