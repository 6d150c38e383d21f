package ru.lorvimex.tds.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.evbeno.sdk.spec.InvalidInputException;
import com.evbeno.sdk.spec.SDKRuntimeException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.jca.JWEJCAContext;
import com.nimbusds.jose.jwk.ECKey;

import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import app.threeds.sdk.Warning;
import ru.lorvimex.tds.sdk.j.ChallengeResultSender;
import ru.lorvimex.tds.sdk.j.TransactionReceiver;
import ru.lorvimex.tds.sdk.jose.JweHelper;
import ru.lorvimex.tds.sdk.service.ConfigParameters;
import ru.lorvimex.tds.sdk.service.ThreeDS2Service;
import ru.lorvimex.tds.sdk.ui.activity.HtmlChallengeActivity;
import ru.lorvimex.tds.sdk.ui.activity.TextChallengeActivity;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;

/** The 3-D Secure SDK: device data collected and encrypted, its warnings, and a challenge answered. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDsSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static SecretKey agree(KeyPair own, KeyPair other) {
        return JweHelper.deriveSecret((ECPublicKey) other.getPublic(), (ECPrivateKey) own.getPrivate(), "A000000003");
    }

    @Test
    public void challengeMessageRoundTripsWithTheAgreedKey() {
        KeyPair sdk = JweHelper.generateEphemeralKeyPair();
        KeyPair acs = JweHelper.generateEphemeralKeyPair();

        String jwe = JweHelper.encryptJwe("{\"challengeCompletionInd\":\"N\"}", "acs-1", agree(sdk, acs), (byte) 1);

        assertEquals("{\"challengeCompletionInd\":\"N\"}", JweHelper.decryptJwe(jwe, agree(acs, sdk)));
    }

    @Test
    public void challengeMessageIsRefusedUnderAnotherKey() {
        KeyPair sdk = JweHelper.generateEphemeralKeyPair();
        String jwe = JweHelper.encryptJwe("{}", "acs-1", agree(sdk, JweHelper.generateEphemeralKeyPair()), (byte) 0);
        try {
            JweHelper.decryptJwe(jwe, agree(sdk, JweHelper.generateEphemeralKeyPair()));
            fail();
        } catch (SDKRuntimeException expected) {
            assertEquals("Error on parse JWE object", expected.getMessage());
        }
    }

    @Test
    public void deviceDataIsCollectedWithWarningsAndEncryptedForTheDirectoryServer() throws Exception {
        ShadowBuild.setFingerprint("generic/sdk/generic:10/QP1A/1:user/release-keys");
        ConfigParameters config = new ConfigParameters();
        config.addParam("common", "sdkAppId", "app-id");
        ThreeDS2Service service = new ThreeDS2Service();
        service.initialize(context, config, "ru", new SdkUiCustomization());

        List<String> warningIds = new ArrayList<>();
        for (Warning warning : service.getWarnings()) {
            warningIds.add(warning.getID());
        }
        assertTrue(warningIds.contains("SW03"));

        JsonNode data = new ObjectMapper().readTree(service.collectedData);
        assertEquals(Build.MODEL, data.get("DD").get("C002").asText());
        assertTrue(data.get("SW").toString().contains("SW03"));

        KeyPair directoryServer = JweHelper.generateEphemeralKeyPair();
        String jwe = JweHelper.encryptWithEcdh(service.collectedData, (ECPublicKey) directoryServer.getPublic(), "A000000003");
        JWEObject message = JWEObject.parse(jwe);
        assertEquals(JWEAlgorithm.ECDH_ES, message.getHeader().getAlgorithm());
        ECPublicKey ephemeral = ((ECKey) message.getHeader().getEphemeralPublicKey()).toECPublicKey();
        SecretKey key = JweHelper.deriveSecret(ephemeral, (ECPrivateKey) directoryServer.getPrivate(), "A000000003");
        byte[] clear = ContentCryptoProvider.decrypt(message.getHeader(), null, message.getIV(),
                message.getCipherText(), message.getAuthTag(), key, new JWEJCAContext());
        assertEquals(service.collectedData, new String(clear, "UTF-8"));
    }

    @Test
    public void phoneWithAReleaseBuildIsNotReportedAsAnEmulator() {
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A/A525FXXU4:user/release-keys");
        ShadowBuild.setModel("SM-A525F");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setProduct("a52qnsxx");
        ru.lorvimex.tds.sdk.h.DeviceIntegrityChecker checker = new ru.lorvimex.tds.sdk.h.DeviceIntegrityChecker();
        checker.checkDevice(context);
        for (Warning issue : checker.detectedIssues) {
            assertFalse(Build.HOST, "SW03".equals(issue.getID()));
        }
    }

    @Test
    public void textChallengeAnswerReachesTheTransactionReceiver() {
        final int[] closed = {0};
        final Intent[] answer = {null};
        TransactionReceiver receiver = new TransactionReceiver("tx-7", () -> closed[0]++) {
            @Override
            public void onReceive(Context context, Intent intent) {
                answer[0] = intent;
                super.onReceive(context, intent);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ChallengeResultSender.ACTION), Context.RECEIVER_NOT_EXPORTED);
        Intent start = new Intent(context, TextChallengeActivity.class)
                .putExtra("sdkTransactionId", "tx-7")
                .putExtra("challengeInfoLabel", "Code from SMS");
        TextChallengeActivity screen = Robolectric.buildActivity(TextChallengeActivity.class, start).setup().get();

        EditText code = screen.findViewById(R.id.challengeData);
        code.setText("1234");
        screen.submitButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, closed[0]);
        assertEquals("1234", answer[0].getStringExtra("challengeData"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void htmlChallengeSubmitsThePagesAnswerOnce() {
        final List<String> answers = new ArrayList<>();
        context.registerReceiver(new TransactionReceiver("tx-8", () -> { }) {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent.getStringExtra("challengeData"));
            }
        }, new IntentFilter(ChallengeResultSender.ACTION), Context.RECEIVER_NOT_EXPORTED);
        String page = android.util.Base64.encodeToString("<form action='https://acs/submit'></form>".getBytes(),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
        Intent start = new Intent(context, HtmlChallengeActivity.class)
                .putExtra("sdkTransactionId", "tx-8")
                .putExtra("acsHtml", page);
        HtmlChallengeActivity screen = Robolectric.buildActivity(HtmlChallengeActivity.class, start).setup().get();
        WebViewClient client = Shadows.shadowOf(screen.webView).getWebViewClient();

        client.shouldOverrideUrlLoading(screen.webView, post("https://acs/submit?otp=4321"));
        client.shouldOverrideUrlLoading(screen.webView, post("https://acs/submit?otp=0000"));
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList("otp=4321"), answers);
    }

    private static WebResourceRequest post(String address) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(address);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "POST";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void receiverClosesOnlyItsOwnTransaction() {
        final int[] closed = {0};
        TransactionReceiver receiver = new TransactionReceiver("tx-1", () -> closed[0]++);

        receiver.onReceive(context, new Intent().putExtra("sdkTransactionId", "tx-2"));
        receiver.onReceive(context, new Intent().putExtra("sdkTransactionId", "tx-1"));

        assertEquals(1, closed[0]);
        try {
            new TransactionReceiver(" ", () -> closed[0]++);
            fail();
        } catch (InvalidInputException expected) {
            assertNotNull(expected.getMessage());
        }
    }
}
