package com.privatix.taxiritm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.activities.about.IntroActivity;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.auth.NumberFragment;
import com.privatix.taxiritm.ui.main.MainActivity;

import app.di.TestComponent;

import core.CommonUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /** The intent with which the activity started one of the given class, or null. */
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

    @Test
    public void introShowsItsPagesAndCloseKeepsItFromTheNextStart() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent toIntro = startedBy(main, IntroActivity.class);
        assertNotNull(toIntro);
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class, toIntro).setup();
        IntroActivity intro = controller.get();
        ViewPager pager = intro.findViewById(R.id.pager_intro);
        Button button = intro.findViewById(R.id.button_intro);
        int[] titles = {R.string.intro_page_1_title, R.string.intro_page_2_title, R.string.intro_page_3_title};
        for (int page = 0; page < titles.length; page++) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            View shown = ((IntroActivity.IntroPagerAdapter) pager.getAdapter()).fragments.get(page).requireView();
            assertEquals(intro.getString(titles[page]),
                    ((TextView) shown.findViewById(R.id.intro_page_title)).getText().toString());
            assertEquals(intro.getString(page == 2 ? R.string.text_close : R.string.text_skip), button.getText().toString());
        }

        button.performClick();
        assertTrue(intro.isFinishing());
        controller.pause().stop().destroy();

        Activity secondStart = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(startedBy(secondStart, IntroActivity.class));
    }

    @Test
    public void signInByPhoneNumberAndTheCodeTheServerSent() {
        Context context = RuntimeEnvironment.getApplication();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, AuthActivity.createIntent(context)).setup().get();
        ShadowLooper.idleMainLooper();
        NumberFragment numberStep = (NumberFragment) auth.getSupportFragmentManager()
                .findFragmentById(R.id.auth_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        EditText number = numberStep.getBinding().inputLayout.getEditText();
        for (char digit : "9001234567".toCharArray()) {
            number.append(String.valueOf(digit));
        }
        assertEquals("+7 (900) 123-45-67", number.getText().toString());
        numberStep.getBinding().checkBox.setChecked(true);
        numberStep.getBinding().submitButton.performClick();
        waitFor(() -> auth.findViewById(R.id.confirm_input) != null);
        String code = server.lastSignInCode("79001234567");
        assertNotNull(server.logLines().toString(), code);

        ((EditText) auth.findViewById(R.id.confirm_input)).setText(code);
        auth.findViewById(R.id.confirm_save).performClick();
        waitFor(auth::isFinishing);
        Account account = TestComponent.get().accountProvider.get().getAccount();
        assertEquals("+7 (900) 123-45-67", account.getNumber());
        assertEquals(CommonUtils.hash(code), account.getHash());
        assertTrue(server.logLines().toString(), server.logLines().contains("POST /client/api/profile/ -> 200"));
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
