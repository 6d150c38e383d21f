// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.common.emailinput;

import android.widget.CompoundButton;

/** The receipt e-mail field of the payment form; its switch says whether a receipt is wanted. */
public class EmailInputComponent {
    public boolean receiptRequested;

    public static void onSendReceiptChecked(EmailInputComponent component, CompoundButton button, boolean isChecked) {
        component.receiptRequested = isChecked;
    }
}
