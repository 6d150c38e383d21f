// Stand-in for the 3-D Secure SDK's transaction (its challenge engine talks to a bank's server and is
// not served by any registry). It gives the authentication parameters from the encrypted device
// data and hands its UI customization to the challenge screens; a challenge ends at once in a
// runtime error, since no challenge server is reachable to say which screen to show.
package ru.lorvimex.tds.sdk.session;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.UUID;

import app.threeds.sdk.AcsChallengeData;
import app.threeds.sdk.AuthenticationRequestParameters;
import app.threeds.sdk.ChallengeStatusReceiver;
import app.threeds.sdk.RuntimeErrorEvent;
import app.threeds.sdk.Transaction;
import ru.lorvimex.tds.sdk.base.BaseChallengeActivity;
import ru.lorvimex.tds.sdk.crypto.TransactionCertificates;
import ru.lorvimex.tds.sdk.j.SdkSessionData;
import ru.lorvimex.tds.sdk.jose.JweHelper;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;

public class AuthenticationTransaction implements Transaction {
    private final SdkSessionData parameters;

    public AuthenticationTransaction(String messageVersion, String deviceData, String sdkAppId,
                                     SdkUiCustomization uiCustomization, ObjectMapper mapper,
                                     TransactionCertificates certificates, Context context) {
        BaseChallengeActivity.sdkUiCustomization = uiCustomization;
        String ephemeralKey = JweHelper.toJwk(JweHelper.generateEphemeralKeyPair()).toPublicJWK().toJSONString();
        parameters = new SdkSessionData(UUID.randomUUID().toString(), deviceData, ephemeralKey, sdkAppId, "",
                messageVersion);
    }

    @Override
    public AuthenticationRequestParameters getAuthenticationRequestParameters() {
        return parameters;
    }

    @Override
    public ProgressDialog getProgressView(Activity currentActivity) {
        return new ProgressDialog(currentActivity);
    }

    @Override
    public void doChallenge(Activity currentActivity, AcsChallengeData acsChallengeData,
                            ChallengeStatusReceiver challengeStatusReceiver, int timeOut) {
        challengeStatusReceiver.runtimeError(new RuntimeErrorEvent() {
            @Override
            public String getErrorCode() {
                return "";
            }

            @Override
            public String getErrorMessage() {
                return "No challenge server is reachable";
            }
        });
    }

    @Override
    public void close() {
    }

    /** The challenge's time ran out: the transaction ends and the app is told. */
    public static void timedOut(AuthenticationTransaction transaction, ChallengeStatusReceiver receiver) {
        transaction.close();
        receiver.timedout();
    }
}
