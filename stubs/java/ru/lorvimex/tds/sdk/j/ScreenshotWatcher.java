// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.j;

/** Told when the transaction that a TransactionReceiver watches is closed. */
public interface ScreenshotWatcher {
    void onTransactionClosed();
}
