package com.privatix.taxiritm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment;
import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment;
import com.privatix.taxiritm.services.RitmFirebaseMessageService;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.new_menu.become_driver.ZenvoBexFragment;

import app.di.TestComponent;
import app.ui.binding2.AgreementScreenBinding;
import app.ui.binding2.LeaveRequestBottomSheetBinding;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import favorites.SendLogsResultDialog;
import leaverequest.LeaveRequestBottomSheet;
import notifications.OrderNotifications;
import stubs.taxiserver.TaxiServer;
import timber.log.Timber;

/** The drawer's menu screens (about and send logs, contact support, become a driver) and push. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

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

    /** Chooses the drawer item on the main screen; the fragment the item shows. */
    private static Fragment openFromDrawer(MainActivity main, int item) {
        main.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The messaging service, handed a data message as Firebase hands it. */
    private static RitmFirebaseMessageService pushArrives(String messageId, String body) {
        RitmFirebaseMessageService push = Robolectric.buildService(RitmFirebaseMessageService.class).create().get();
        push.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", messageId).putExtra("from", "taxi").putExtra("body", body));
        return push;
    }

    private static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void aboutShowsTheVersionAndSendsTheLogs() {
        TestComponent.signIn(server, "79001114401");
        Timber.tag("About").i("a line for the log file");
        AboutFragment about = (AboutFragment) openFromDrawer(mainScreen(), R.id.aboutAppFragment);
        assertTrue(((AgreementScreenBinding) about.getBinding()).getTitle().getText().toString().contains("2.0.77"));
        assertShownWithLabel(about.getBinding().topPanel, "Отправить логи");
        about.getBinding().topPanel.performClick();
        waitFor(() -> server.logLines().toString().contains("log file result_log_file.txt from 79001114401"));
        waitFor(() -> about.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SendLogsResultDialog
                && !f.requireArguments().getBoolean("isFailure")));
    }

    @Test
    public void signedOutSendLogsAsksToSignInFirst() {
        MainActivity main = mainScreen();
        shadowOf(main).clearNextStartedActivities();
        AboutFragment about = (AboutFragment) openFromDrawer(main, R.id.aboutAppFragment);
        about.getBinding().topPanel.performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(server.logLines().stream().noneMatch(line -> line.contains("SendLog")));
    }

    @Test
    public void becomeDriverSendsTheLeaveRequest() {
        TestComponent.signIn(server, "79001114402");
        MainActivity main = mainScreen();
        shadowOf(main).clearNextStartedActivities();
        ZenvoBexFragment driver = (ZenvoBexFragment) openFromDrawer(main, R.id.driverOrderFragment);
        RecyclerView items = (RecyclerView) driver.getBinding().getContent();
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("tel:+7 (000) 000-00-00", shadowOf(main).getNextStartedActivity().getData().toString());
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("https://www.company.example/vakansii/arenda-avto/", shadowOf(main).getNextStartedActivity().getData().toString());
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        LeaveRequestBottomSheet sheet = (LeaveRequestBottomSheet) driver.getBottomSheet();
        LeaveRequestBottomSheetBinding form = sheet.getBinding();
        form.editName.setText("Иван Петров");
        for (char digit : "900555667".toCharArray()) {
            form.editPhone.append(String.valueOf(digit));
        }
        // Submit waits for the whole number.
        assertFalse(form.button.isEnabled());
        form.editPhone.append("7");
        assertTrue(form.button.isEnabled());
        form.button.performClick();

        waitFor(() -> server.logLines().contains("driver request: Иван Петров, +7 (900) 555-66-77"));
        waitFor(() -> driver.getChildFragmentManager().findFragmentByTag("SuccessOperationBottomSheetDialogFragment") != null);
    }

    @Test
    public void leaveRequestWaitsForTheWholeNumberWhenTheNameIsTypedLast() {
        TestComponent.signIn(server, "79001114405");
        ZenvoBexFragment driver = (ZenvoBexFragment) openFromDrawer(mainScreen(), R.id.driverOrderFragment);
        ((RecyclerView) driver.getBinding().getContent()).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        LeaveRequestBottomSheetBinding form = ((LeaveRequestBottomSheet) driver.getBottomSheet()).getBinding();
        form.editPhone.append("900555");
        form.editName.setText("Иван Петров");
        assertFalse(form.button.isEnabled());
    }

    @Test
    public void contactSupportOpensItsChannelsAndAsksForACallBack() {
        TestComponent.signIn(server, "79001114403");
        MainActivity main = mainScreen();
        shadowOf(main).clearNextStartedActivities();
        ContactUsFragment contact = (ContactUsFragment) openFromDrawer(main, R.id.helpFragment);
        RecyclerView rows = contact.requireView().findViewById(R.id.contact_us_list);
        String[] opened = {"android.intent.action.VIEW https://t.me/example_support_bot",
                "android.intent.action.SENDTO mailto:support@mail.example", "android.intent.action.DIAL tel:+70000000000"};
        for (int row = 0; row < opened.length; row++) {
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[row], intent.getAction() + " " + intent.getData());
        }

        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> server.logLines().contains("call-back requested by 79001114403"));
        waitFor(() -> contact.getChildFragmentManager().findFragmentByTag("SuccessOperationBottomSheetDialogFragment") != null);
    }

    @Test
    public void pushShowsTheMessageAndSendsTheNewToken() {
        TestComponent.signIn(server, "79001114404");
        // What Firebase hands its messaging service: a data message, then a new token.
        RitmFirebaseMessageService push = pushArrives("m-1", "Скидка 10% до пятницы");
        push.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"));

        Notification shown = shadowOf(push.getSystemService(NotificationManager.class)).getNotification(777);
        assertEquals("Скидка 10% до пятницы", shadowOf(shown).getContentText());
        waitFor(() -> server.logLines().contains("push token of 79001114404 (android): token-2"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aboutTermsPanelIsShownAndOpensTheTerms() {
        MainActivity main = mainScreen();
        shadowOf(main).clearNextStartedActivities();
        AboutFragment about = (AboutFragment) openFromDrawer(main, R.id.aboutAppFragment);
        assertShownWithLabel(about.getBinding().bottomPanel, "Пользовательское соглашение");
        about.getBinding().bottomPanel.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW https://company.example/polzovatelskoe-soglashenie/", opened.getAction() + " " + opened.getData());
        // The toolbar's back icon, labelled, returns to the map.
        ArrayList<View> back = new ArrayList<>();
        about.requireView().findViewsWithText(back, "Назад", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(back.get(0).isShown() && back.get(0).getWidth() > 0 && ((ImageButton) back.get(0)).getDrawable() != null);
        back.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderStateFragment);
    }

    /** The panel is on the screen, has a height, and says what it is. */
    private static void assertShownWithLabel(LinearLayout panel, String label) {
        assertTrue(panel.isShown() && panel.getHeight() > 0);
        assertEquals(label, ((TextView) panel.getChildAt(0)).getText().toString());
    }

    /** No graph holds the quick order's screen (README); a guest is sent to sign in, a rider stays on the map. */
    @Test
    public void quickOrderSendsAGuestToSignInAndLeavesARiderOnTheMap() {
        MainActivity main = mainScreen();
        shadowOf(main).clearNextStartedActivities();
        openFromDrawer(main, R.id.quickOrderFragment2);
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestComponent.signIn(server, "79001112501");
        main.binding.drawer.openDrawer(main.binding.navigationView, false);
        assertTrue(openFromDrawer(main, R.id.quickOrderFragment2) instanceof OrderStateFragment);
        assertTrue(main.binding.drawer.isDrawerOpen(main.binding.navigationView));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Reopened with no orders, the app takes down the order notification (778) but not a push (777). */
    @Test
    public void aPushStaysShownWhenTheAppReopensWithNoOrders() {
        TestComponent.signIn(server, "79001112502");
        RitmFirebaseMessageService push = pushArrives("m-2", "Скидка 10% до пятницы");
        NotificationManager notifications = push.getSystemService(NotificationManager.class);
        // The order notification that the status service leaves after a trip.
        notifications.notify(778, OrderNotifications.createNotification(push, ""));

        mainScreen();
        waitFor(() -> shadowOf(notifications).getNotification(778) == null);
        assertEquals("Скидка 10% до пятницы", shadowOf(shadowOf(notifications).getNotification(777)).getContentText());
    }

    /** Runs the main looper until the condition holds, for up to fifteen seconds. */
    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(server.logLines()), condition.getAsBoolean());
    }
}
