package ru.lorvimex.tds.sdk.j;

import android.app.Activity;
import android.content.Intent;

import ru.lorvimex.tds.sdk.model.SubmitMode;

/**
 * Sends a challenge screen's answer, or its cancellation, to the transaction as a broadcast inside
 * the app, which the transaction's TransactionReceiver gets, and closes the screen.
 */
public final class ChallengeResultSender {
    public static final String ACTION = "ru.lorvimex.tds.sdk.CHALLENGE_RESULT";
    public static final String EXTRA_TRANSACTION_ID = "sdkTransactionId";
    public static final String EXTRA_CHALLENGE_DATA = "challengeData";
    public static final String EXTRA_SUBMIT_MODE = "submitMode";
    public static final String EXTRA_OUT_OF_BAND = "oobContinue";
    public static final String EXTRA_CANCELLED = "cancelled";

    public final String sdkTransactionId;
    private final Activity screen;

    public ChallengeResultSender(Activity screen, String sdkTransactionId) {
        this.screen = screen;
        this.sdkTransactionId = sdkTransactionId;
    }

    public void send(Activity screen, String challengeData, SubmitMode submitMode, boolean outOfBand) {
        broadcast(screen, new Intent(ACTION)
                .putExtra(EXTRA_CHALLENGE_DATA, challengeData)
                .putExtra(EXTRA_SUBMIT_MODE, submitMode.name())
                .putExtra(EXTRA_OUT_OF_BAND, outOfBand));
    }

    public void cancel() {
        broadcast(screen, new Intent(ACTION).putExtra(EXTRA_CANCELLED, true));
    }

    private void broadcast(Activity screen, Intent result) {
        result.setPackage(screen.getPackageName());
        result.putExtra(EXTRA_TRANSACTION_ID, sdkTransactionId);
        screen.sendBroadcast(result);
        screen.finish();
    }
}
