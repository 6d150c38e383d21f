/*
 * Completion event carrying the transaction id and a status string fixed at construction.
 */
package ru.lorvimex.tds.sdk.j;

import app.threeds.sdk.CompletionEvent;

import ru.lorvimex.tds.sdk.g.TransactionStatus;

public class TransactionResult implements CompletionEvent {

    public final String sdkTransactionId;
    public final String transactionStatus;

    public TransactionResult(final String sdkTransactionId, final TransactionStatus transactionStatus) {

        this.sdkTransactionId = sdkTransactionId;

        // The status is converted once here, so transactionStatus must be non-null or the
        // constructor throws NullPointerException.
        this.transactionStatus = transactionStatus.toString();
    }

    public String getSDKTransactionID() {
        return sdkTransactionId;
    }

    @Override
    public String getTransactionStatus() {
        return transactionStatus;
    }
}
