// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.cardscanners;

import android.content.DialogInterface;

/** The SDK's card scanner. There is no camera scan here: its dialog's button only closes the dialog. */
public class CardScanner {
    public static void onDialogAction(CardScanner scanner, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
