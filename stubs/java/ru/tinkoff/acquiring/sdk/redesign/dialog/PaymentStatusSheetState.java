// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.redesign.dialog;

/** The state a PaymentStatusSheet shows. */
public class PaymentStatusSheetState {
}
