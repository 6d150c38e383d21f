package com.privatix.taxiritm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.data.domain.models.order.CountType;
import com.privatix.taxiritm.ui.activities.about.IntroActivity;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.auth.NumberFragment;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity;
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment;

import app.corp.dialog.BecomeCorpDialog;
import app.corporate.CorporateConnectDialog;
import app.corporate.MessageDialogFragment;
import app.corporate.CorporateFailureDialog;
import app.di.TestComponent;
import app.ui.binding2.CheckboxFormBinding;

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

/** The SMS receiver, the intro and sign-in by phone and SMS code; a corporate member's connect dialog on sign-in. */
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

    /** The page the tapped label opened. */
    private static String pageOpenedBy(AuthActivity auth, TextView label) {
        assertTrue(label.isShown());
        label.performClick();
        Intent opened = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    /**
     * Types the number into the number step, opens its terms and privacy pages, ticks its consent box
     * and sends it with its labelled button, then enters and saves the code the server logged.
     */
    private String signIn(AuthActivity auth, String tenDigits) {
        NumberFragment numberStep = (NumberFragment) auth.getSupportFragmentManager()
                .findFragmentById(R.id.auth_nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        CheckboxFormBinding form = numberStep.getBinding();
        EditText number = form.inputLayout.getEditText();
        for (char digit : tenDigits.toCharArray()) {
            number.append(String.valueOf(digit));
        }
        assertTrue(form.firstLabel.isShown());
        assertEquals("Для входа примите условия:", form.firstLabel.getText().toString());
        assertEquals("Пользовательское соглашение", form.secondLabel.getText().toString());
        assertEquals("https://agreement.example/polzovatelskoe-soglashenie/", pageOpenedBy(auth, form.secondLabel));
        assertEquals("Политика конфиденциальности", form.thirdLabel.getText().toString());
        assertEquals("https://www.company.example/privacy.txt", pageOpenedBy(auth, form.thirdLabel));
        assertEquals("Принимаю условия", form.checkBox.getText().toString());
        form.checkBox.performClick();
        assertEquals("Получить код", form.submitButton.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> auth.findViewById(R.id.confirm_input) != null);
        String code = server.lastSignInCode("7" + tenDigits);
        assertNotNull(server.logLines().toString(), code);

        ((EditText) auth.findViewById(R.id.confirm_input)).setText(code);
        auth.findViewById(R.id.confirm_save).performClick();
        return code;
    }

    /** The corporate connect dialog the sign-in screen shows, or null. */
    private static CorporateConnectDialog connectDialog(AuthActivity auth) {
        for (Fragment shown : auth.getSupportFragmentManager().findFragmentById(R.id.auth_nav_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (shown instanceof CorporateConnectDialog) {
                return (CorporateConnectDialog) shown;
            }
        }
        return null;
    }

    @Test
    public void signInByPhoneNumberAndTheCodeTheServerSent() {
        Context context = RuntimeEnvironment.getApplication();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, AuthActivity.createIntent(context)).setup().get();
        ShadowLooper.idleMainLooper();
        String code = signIn(auth, "9001234567");
        waitFor(auth::isFinishing);
        Account account = TestComponent.get().accountProvider.get().getAccount();
        assertEquals("+7 (900) 123-45-67", account.getNumber());
        assertEquals(CommonUtils.hash(code), account.getHash());
        assertTrue(server.logLines().toString(), server.logLines().contains("POST /client/api/profile/ -> 200"));
        // no company lists the number: asked, and no connect dialog
        assertTrue(server.logLines().contains("POST /Api/Application/Version2/Corporate/HasCorp -> 200"));
        assertNull(connectDialog(auth));
    }

    @Test
    public void aCorporateMemberConnectsOnSignInAndThenSwitchesBetweenPersonalAndCorporate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.navHeaderBinding.getRoot().performClick();
        Intent toAuth = startedBy(main, AuthActivity.class);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, toAuth).setup().get();
        ShadowLooper.idleMainLooper();
        signIn(auth, "9990000007");
        waitFor(() -> connectDialog(auth) != null);
        CorporateConnectDialog connect = connectDialog(auth);
        View form = connect.requireView();

        // the request to become a corporate client reaches the server
        form.findViewById(R.id.connect_become_corp).performClick();
        ShadowLooper.idleMainLooper();
        Dialog request = ((BecomeCorpDialog) connect.getChildFragmentManager().getFragments().get(0)).requireDialog();
        ((TextInputLayout) request.findViewById(R.id.become_corp_company)).getEditText().setText("ООО «Лютик»");
        ((TextInputLayout) request.findViewById(R.id.become_corp_tax_id)).getEditText().setText("7701234567");
        EditText phone = ((TextInputLayout) request.findViewById(R.id.become_corp_phone)).getEditText();
        for (char digit : "9990000007".toCharArray()) {
            phone.append(String.valueOf(digit));
        }
        request.findViewById(R.id.become_corp_submit).performClick();
        waitFor(() -> server.logLines().contains("corporate request: ООО «Лютик» (7701234567), 79990000007"));
        // its message closes with its labelled button
        waitFor(() -> connect.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialogFragment));
        MessageDialogFragment sent = (MessageDialogFragment) connect.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialogFragment).findFirst().get();
        assertEquals("Заявка отправлена", sent.getBinding().textView.getText().toString());
        assertEquals("ОК", sent.getBinding().button.getText().toString());
        sent.getBinding().button.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sent.isAdded());

        // a wrong code is refused, the company's code connects and ends sign-in
        EditText pin = form.findViewById(R.id.connect_pin_code);
        pin.setText("LUTIK1");
        form.findViewById(R.id.connect_submit).performClick();
        waitFor(() -> connect.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CorporateFailureDialog));
        assertFalse(auth.isFinishing());
        pin.setText("ROMASHKA7");
        form.findViewById(R.id.connect_submit).performClick();
        waitFor(auth::isFinishing);
        shadowOf(main).receiveResult(toAuth, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());

        // the header's switch shows corporate; the drawer and the order builder follow it
        RadioGroup mode = main.navHeaderBinding.genderGroup;
        Menu drawer = main.binding.navigationView.getMenu();
        waitFor(() -> mode.getVisibility() == View.VISIBLE);
        assertEquals(R.id.female_button, mode.getCheckedRadioButtonId());
        assertFalse(drawer.findItem(R.id.menuTariffInfo).isVisible());
        assertEquals(CountType.CORPORATE, builderCountType(main));
        main.navHeaderBinding.maleButton.performClick();
        assertTrue(drawer.findItem(R.id.menuTariffInfo).isVisible());
        assertEquals(CountType.TAXIMETER, builderCountType(main));
        main.navHeaderBinding.femaleButton.performClick();
        assertFalse(drawer.findItem(R.id.menuTariffInfo).isVisible());
        assertEquals(CountType.CORPORATE, builderCountType(main));

        // personal chosen, the switch is still there after a restart and goes back to corporate
        main.navHeaderBinding.maleButton.performClick();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RadioGroup restartedMode = restarted.navHeaderBinding.genderGroup;
        assertEquals(View.VISIBLE, restartedMode.getVisibility());
        assertEquals(R.id.male_button, restartedMode.getCheckedRadioButtonId());
        assertEquals("Корпоративный", restarted.navHeaderBinding.femaleButton.getText().toString());
        restarted.navHeaderBinding.femaleButton.performClick();
        assertEquals(CountType.CORPORATE, builderCountType(restarted));
    }

    /** The count type of the order builder the home screen's order button opens. */
    private static CountType builderCountType(MainActivity main) {
        OrderStateFragment home = (OrderStateFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        home.binding.getAddOrderClick().performClick();
        Intent toBuilder = startedBy(main, OrderBuilderActivity.class);
        OrderBuilderActivity builder = Robolectric.buildActivity(OrderBuilderActivity.class, toBuilder).setup().get();
        ShadowLooper.idleMainLooper();
        for (Fragment shown : ((NavHostFragment) builder.getSupportFragmentManager().findFragmentById(R.id.routeBuilderGraph))
                .getChildFragmentManager().getFragments()) {
            if (shown instanceof OrderOptionsDialogFragment) {
                return ((OrderOptionsDialogFragment) shown).getViewModel().getOrderState().getCountType();
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for up to fifteen seconds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
