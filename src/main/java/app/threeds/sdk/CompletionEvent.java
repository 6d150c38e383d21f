package app.threeds.sdk;

/**
 * Passed to ChallengeStatusReceiver.completed; the status is a string.
 */
public interface CompletionEvent {
    /**This method returns the transaction status.*/
    String getTransactionStatus();
}
