/*
 * One authentication: read its request parameters, optionally show a progress dialog, run the
 * challenge reporting to a ChallengeStatusReceiver within a timeout, then close.
 */
package app.threeds.sdk;

import android.app.Activity;
import android.app.ProgressDialog;

public interface Transaction {
    AuthenticationRequestParameters getAuthenticationRequestParameters();
    ProgressDialog getProgressView(Activity currentActivity);
    void doChallenge(Activity currentActivity, AcsChallengeData acsChallengeData, ChallengeStatusReceiver challengeStatusReceiver, int timeOut);
    void close();
}
