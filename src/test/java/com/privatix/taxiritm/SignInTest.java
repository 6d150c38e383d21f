package com.privatix.taxiritm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;

import app.di.TestComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import prefs.AppPreferences;
import stubs.taxiserver.TaxiServer;

/** Issue 8: the SMS receiver (B2), the intro (U1) and sign-in by phone and SMS code (U2). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private TaxiServer server;

    @Before
    public void startServer() throws Exception {
        server = new TaxiServer().start();
        System.setProperty("taxi.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The activity of the given class that the activity started, or null. */
    private static Intent startedBy(Activity activity, Class<?> started) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(started.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void smsRetrieverBroadcastFillsTheCodeField() {
        Context context = RuntimeEnvironment.getApplication();
        // A code was asked for: the main screen reopens the sign-in screen on its code step.
        new AppPreferences(TestComponent.get().sharedPreferences.get()).setSmsSentNumber("+7 (900) 123-45-67");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent toAuth = startedBy(main, AuthActivity.class);
        assertNotNull(toAuth);
        Activity auth = Robolectric.buildActivity(AuthActivity.class, toAuth).setup().get();
        ShadowLooper.idleMainLooper();

        context.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Код для входа: 482-91"));
        ShadowLooper.idleMainLooper();

        EditText codeField = auth.findViewById(R.id.confirm_input);
        assertEquals("48291", codeField.getText().toString());
    }
}
