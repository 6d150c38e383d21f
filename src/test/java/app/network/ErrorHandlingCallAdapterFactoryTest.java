package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.di.AppComponent;
import app.di.TestComponent;
import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.data.dto.RetrofitException;
import io.reactivex.rxjava3.core.Single;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import state.AuthFlow.AuthState;
import stubs.taxiserver.TaxiServer;

/** The session errors through the Retrofit that AppComponent builds: 403 and -1 end it, -4 blacklists. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlingCallAdapterFactoryTest {

    private static TaxiServer server;

    private final AppComponent component = TestComponent.get();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TaxiServer().start();
        System.setProperty("taxi.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static RetrofitException error(Single<?> call) {
        try {
            call.blockingGet();
        } catch (RetrofitException e) {
            return e;
        }
        throw new AssertionError("the call succeeded");
    }

    private RetrofitException activeOrdersError() {
        return error(component.taxiApi.get().getActiveOrders());
    }

    @Test
    public void http403EndsTheSession() {
        TestComponent.signIn(server, "79001110001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(main).clearNextStartedActivities();
        server.expireSession("79001110001");

        RetrofitException error = activeOrdersError();

        assertEquals(RetrofitException.Kind.HTTP, error.getKind());
        assertEquals(AuthState.EXPIRED, component.authFlow.get().getState());
        // The open screen signs out and restarts the main screen with the expired-session message.
        ShadowLooper.idleMainLooper();
        assertFalse(component.accountProvider.get().getAccount().isAuth());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(main.getString(R.string.app_token_expired_error), restart.getStringExtra("EXTRA_RESTART_REASON"));
    }

    @Test
    public void codeMinusOneEndsTheSessionExceptOnTheProfileUrl() {
        Account account = TestComponent.signIn(server, "79001110002");
        account.setHash("00000000000000000000000000000000");
        component.accountProvider.get().setAccount(account);

        assertEquals(-1, error(component.taxiApi.get().getProfile("android", "10", "1")).getCode());
        assertEquals(AuthState.UNKNOWN, component.authFlow.get().getState());

        RetrofitException error = activeOrdersError();
        assertEquals(RetrofitException.Kind.API, error.getKind());
        assertEquals(-1, error.getCode());
        assertEquals(AuthState.EXPIRED, component.authFlow.get().getState());
    }

    @Test
    public void codeMinusFourBlacklists() {
        TestComponent.signIn(server, "79001110003");
        server.blacklist("79001110003");

        assertEquals(-4, activeOrdersError().getCode());
        assertEquals(AuthState.BLACK_LIST, component.authFlow.get().getState());
    }
}
