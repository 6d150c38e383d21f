/*
 * Broadcast receiver that calls the listener's onTransactionClosed when an intent carries the same
 * sdkTransactionId extra as this receiver. Both constructor arguments are validated before
 * assignment, and a bad one raises InvalidInputException.
 */
package ru.lorvimex.tds.sdk.j;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evbeno.sdk.spec.InvalidInputException;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

public class TransactionReceiver extends BroadcastReceiver {

    public final String sdkTransactionId;
    public final ScreenshotWatcher listener;

    public TransactionReceiver(final String sdkTransactionId, final ScreenshotWatcher listener) {
        validateTransactionId(sdkTransactionId);
        validateListener(listener);
        this.sdkTransactionId = sdkTransactionId;
        this.listener = listener;
    }

    public final void validateTransactionId(final String txId) {
        // Whitespace-only ids are rejected along with null and empty ones, because the check trims
        // first.
        if (txId == null || txId.trim().isEmpty()) {
            final String message = "SDK transaction id is null or empty";
            Logger.log(LogLevel.ERROR, message);
            throw new InvalidInputException(message);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String txId = intent.getStringExtra("sdkTransactionId");
        // Calling equals on the stored id means a missing extra arrives as null and simply fails
        // to match, so the listener is not called.
        if (sdkTransactionId.equals(txId)) {
            listener.onTransactionClosed();
        }
    }

    public final void validateListener(final ScreenshotWatcher listener) {
        if (listener == null) {
            final String message = "Transaction closed listener cannot be null";
            Logger.log(LogLevel.ERROR, message);
            throw new InvalidInputException(message);
        }
    }

}
