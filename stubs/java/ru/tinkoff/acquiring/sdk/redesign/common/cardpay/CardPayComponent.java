// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.common.cardpay;

import android.view.View;

/** The SDK's card payment form. This stand-in has no form and pays nothing. */
public class CardPayComponent {
    /** The form's pay tap: with no payment here, nothing happens. */
    public static void a(CardPayComponent component, View view) {
    }
}
