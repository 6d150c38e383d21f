// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.cardscanners.delegate;

import android.content.DialogInterface;

/** Wraps the SDK's card scanner; declining its dialog closes the dialog and scans nothing. */
public class CardScannerWrapper {
    public static void onDialogDecline(CardScannerWrapper wrapper, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
