package com.privatix.taxiritm.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.ui.common.ThreeDSCheckWebViewActivity;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.privatix.taxiritm.ui.new_menu.bonuses.BonusesFragment;

import app.common.callbacks.PaymentMethodAdapter;
import app.sheet.ConfirmSheet;
import app.sheet.ErrorSheet;
import app.sheet.PromoCodeSheet;
import app.ui.binding2.BonusItemBinding2;
import ui.bonuses.BonusViewHolder;
import app.di.TestComponent;

import com.google.android.gms.maps.model.LatLng;
import com.privatix.taxiritm.data.domain.models.PaymentMethod;
import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.network.models.order.objects.OrderBody;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import app.favorites.ConfirmOrderClickListener;
import app.order2.OrderRepositoryImpl;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AcquiringServiceStandIn;
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardActivity;
import stubs.taxiserver.TaxiServer;

/** Bank cards, bonuses and promo code, an order's payment method and 3-D Secure. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    // One server for the class: the bonus history's client keeps the address it was first given.
    private static TaxiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TaxiServer().start();
        System.setProperty("taxi.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * AndroidViewModelFactory keeps the first Application it was given in a static, which the
     * bonuses view model would be built with; each test has an Application of its own.
     */
    @Before
    public void forgetTheFirstApplication() throws Exception {
        for (Field field : ViewModelProvider.AndroidViewModelFactory.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == ViewModelProvider.AndroidViewModelFactory.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    private MainActivity signedInMain() {
        TestComponent.signIn(server, "79001112233");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void cardsAreListedDeletedOnTheServerAndAttachingAnswersUnpaid() {
        MainActivity main = signedInMain();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.paymentIntentFragment, 0);
        ShadowLooper.idleMainLooper();
        SelectPaymentMethodDialog dialog = shown(main, SelectPaymentMethodDialog.class);
        assertNotNull(dialog);
        PaymentMethodAdapter adapter = (PaymentMethodAdapter) dialog.binding.itemsList.getAdapter();
        // cash, then the server's two cards (no Google Pay under Robolectric)
        waitFor(() -> adapter.getItems().size() == 3);
        assertEquals("430000******0777", adapter.getItems().get(1).getCreditCardNumber());

        dialog.onDelete(adapter.getItems().get(1));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> adapter.getItems().size() == 2);
        assertEquals("220000******1234", adapter.getItems().get(1).getCreditCardNumber());
        assertTrue(server.logLines().toString(), server.logLines().contains("POST /client-api/ritm/card-delete -> 200"));

        // the header that attaches a card says so beside the dialog's title
        TextView attachLabel = (TextView) dialog.binding.headerLayout.getChildAt(1);
        assertTrue(attachLabel.isShown() && attachLabel.getWidth() > 0);
        assertEquals("Привязать карту", attachLabel.getText().toString());
        dialog.binding.headerLayout.performClick();
        Intent attach = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AttachCardActivity.class.getName(), attach.getComponent().getClassName());
        Activity sdk = Robolectric.buildActivity(AttachCardActivity.class, attach).setup().get();
        shadowOf(main).receiveResult(attach, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(2, adapter.getItems().size());
    }

    @Test
    public void aCardIsAttachedForTheSignedInCustomer() {
        MainActivity main = signedInMain();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.paymentIntentFragment, 0);
        ShadowLooper.idleMainLooper();
        shown(main, SelectPaymentMethodDialog.class).binding.headerLayout.performClick();
        Intent attach = shadowOf(main).getNextStartedActivityForResult().intent;
        // the payment service takes cards here, but only for a named customer
        AcquiringServiceStandIn.allowCardsForTest(true);
        try {
            Activity sdk = Robolectric.buildActivity(AttachCardActivity.class, attach).setup().get();
            assertEquals(Activity.RESULT_OK, shadowOf(sdk).getResultCode());
        } finally {
            AcquiringServiceStandIn.allowCardsForTest(false);
        }
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void bonusesArePagedAndEachPromoCodeRaisesTheBalanceOnce() {
        MainActivity main = signedInMain();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.pickAddressFragment, 0);
        ShadowLooper.idleMainLooper();
        BonusesFragment bonuses = (BonusesFragment) screen(main);
        waitFor(() -> bonuses.requireView().findViewById(R.id.bonus_promo_code_button) != null);

        // two good codes, then the first one again
        String[] codes = {" ride100 ", "welcome", "RIDE100"};
        for (int time = 0; time < codes.length; time++) {
            bonuses.requireView().findViewById(R.id.bonus_promo_code_button).performClick();
            ShadowLooper.idleMainLooper();
            PromoCodeSheet sheet = child(bonuses, PromoCodeSheet.class);
            assertEquals(List.of("Промокод", "Введите промокод, и бонусы поступят на ваш счёт", "Применить"),
                    shownTexts(sheet.requireView(), R.id.dialog_message, R.id.promo_hint_text, R.id.promo_apply_button));
            // a blank code can't be applied
            sheet.getBinding().promoCode.setText("  ");
            assertFalse(sheet.getBinding().positive.isEnabled());
            sheet.getBinding().promoCode.setText(codes[time]);
            sheet.getBinding().positive.performClick();
            if (time < 2) {
                waitFor(() -> child(bonuses, ConfirmSheet.class) != null);
                ConfirmSheet confirm = child(bonuses, ConfirmSheet.class);
                assertEquals(List.of("Промокод применён", "Бонусы начислены на ваш счёт", "ОК"),
                        shownTexts(confirm.requireView(), R.id.sheet_title, R.id.sheet_description, R.id.sheet_action_button));
                confirm.getBinding().actionButton.performClick();
                // the screen's balance and the drawer's go up by the code's amount
                String balance = time == 0 ? "100" : "300";
                TextView drawerBalance = main.binding.navigationView.getMenu().findItem(R.id.pickAddressFragment)
                        .getActionView().findViewById(R.id.drawer_balance_text);
                waitFor(() -> child(bonuses, ConfirmSheet.class) == null && drawerBalance.getText().toString().equals("Баланс: " + balance)
                        && bonuses.requireView().findViewById(R.id.bonus_balance_text) instanceof TextView shown
                        && shown.getText().toString().equals("Бонусы: " + balance));
            }
        }
        waitFor(() -> child(bonuses, ErrorSheet.class) != null);
        assertEquals(List.of("Ошибка", "Промокод уже применён", "Позвонить в поддержку"),
                shownTexts(child(bonuses, ErrorSheet.class).requireView(), R.id.sheet_title, R.id.sheet_description, R.id.error_call_button));
        // the refreshed history shows the two accepted codes, newest first: the title over the date, the amount
        RecyclerView list = bonuses.requireView().findViewById(R.id.bonuses_list);
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(4) != null);
        BonusItemBinding2 row = ((BonusViewHolder) list.findViewHolderForAdapterPosition(3)).getBinding();
        assertEquals(List.of("Промокод WELCOME", "+200"), List.of(row.titleView.getText().toString(), row.amountView.getText().toString()));
        assertTrue(row.amountView.isShown() && row.titleView.getBottom() <= row.descriptionView.getTop());
        assertEquals(1, server.logLines().stream().filter(line -> line.startsWith("bonus 100 ")).count());
    }

    /** The texts of the views with these ids, each shown. */
    private static List<String> shownTexts(View view, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            TextView text = view.findViewById(id);
            assertTrue(text.isShown());
            texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void aGooglePayOrderWhoseChargeNeeds3dsPostsTheAcsFormAndThePageClosesAtTheTermUrl() throws Exception {
        server.setStepMillis(100);
        // a phone of its own: the order stays unpaid on the server after the test
        TestComponent.signIn(server, "79004445566");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        OrderRepositoryImpl orders = TestComponent.get().orderRepository();
        OrderBody body = new OrderBody(1, List.of(1), null,
                List.of(new RoutePointDTO("Тверская улица, 7", new LatLng(55.7579, 37.611)),
                        new RoutePointDTO("Ленинский проспект, 30", new LatLng(55.708, 37.587))),
                "", Map.of(), PaymentMethod.GOOGLE_PAY, 1, null, null, null, null, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> orders.makeOrder(body, true, continuation));
        // the finished trip's charge waits for the 3-D Secure check
        Order[] failed = new Order[1];
        // one request at a time, and none once the order is found: none is left to fail when the server stops
        Disposable[] poll = {Disposable.disposed()};
        waitFor(() -> {
            boolean found = failed[0] != null && failed[0].getPaymentErrorData().is3DS();
            if (!found && poll[0].isDisposed()) {
                poll[0] = orders.getActiveOrders().subscribe(list -> list.stream().filter(Order::isPaymentError).forEach(o -> failed[0] = o));
            }
            return found;
        });
        String termUrl = server.baseUrl() + "On3dsCompleted";
        assertEquals(server.baseUrl() + "acs", failed[0].getPaymentErrorData().getAcsUrl());

        // the payment error dialog's confirmation, as the order screen gives it
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        OrderStateFragment orderScreen = (OrderStateFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        new ConfirmOrderClickListener(orderScreen, failed[0]).onClick(null, DialogInterface.BUTTON_POSITIVE);
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && ThreeDSCheckWebViewActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        assertTrue(server.logLines().toString(), server.logLines().contains("3-D Secure form for order " + failed[0].getId()
                + " MD=" + failed[0].getPaymentErrorData().getMd() + " TermUrl=" + termUrl));
        assertEquals(server.baseUrl() + "acs", started[0].getStringExtra("EXTRA_URL"));
        String page = started[0].getStringExtra("EXTRA_DATA");
        assertTrue(page, page.contains("action='" + termUrl + "'"));

        ThreeDSCheckWebViewActivity check = Robolectric.buildActivity(ThreeDSCheckWebViewActivity.class, started[0]).setup().get();
        WebView web = check.findViewById(R.id.extraView);
        assertEquals(page, shadowOf(web).getLastLoadDataWithBaseURL().data);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, server.baseUrl() + "acs", null);
        assertFalse(check.isFinishing());
        client.onPageStarted(web, termUrl, null);
        assertTrue(check.isFinishing());
        server.setStepMillis(15000);
    }

    @Test
    public void theCashRowShowsItsName() {
        MainActivity main = signedInMain();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.paymentIntentFragment, 0);
        ShadowLooper.idleMainLooper();
        RecyclerView methods = shown(main, SelectPaymentMethodDialog.class).binding.itemsList;
        waitFor(() -> methods.findViewHolderForAdapterPosition(0) != null);
        TextView cash = methods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        assertTrue(cash.isShown());
        assertEquals(main.getString(R.string.payment_method_cash), cash.getText().toString());
    }

    /** Runs the main looper, with its frames, until the condition holds, for up to ten seconds. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
