package com.privatix.taxiritm.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import app.di.TestComponent;
import app.favorites.FavoriteAdapter;
import app.map.interactor.MapInteractor;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.taxiserver.TaxiServer;

/** Issue 9: the main screen (U3) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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

    private static OrderStateFragment home(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (OrderStateFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void guestSeesNearbyDriversAndTheDrawerWithoutARestart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapInteractor map = (MapInteractor) home(main).mapController;
        waitFor(() -> map.driverMarkers != null && !map.driverMarkers.isEmpty());
        assertTrue(server.logLines().toString(), server.logLines().contains("POST /client/api/driver/ -> 200"));
        // The active orders came (empty for a guest), so the loading view is gone and nothing
        // restarted the screen.
        waitFor(() -> main.binding.loadingView.getVisibility() == View.GONE);
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next), MainActivity.class.getName().equals(
                    next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
        Menu menu = main.binding.navigationView.getMenu();
        assertFalse(menu.findItem(R.id.ordersFragment2).isEnabled());
        assertFalse(menu.findItem(R.id.favorites_graph).isEnabled());
        assertTrue(menu.findItem(R.id.menuTariffInfo).isVisible());
    }

    @Test
    public void signedInHomeShowsTheAccountAndTheHomeChipFromFavourites() {
        Account account = TestComponent.signIn(server, "79001112233");
        TestComponent.get().taxiApi.get().saveProfile("Анна", "female", "", account.getNumber(), account.getHash(),
                0L, 0, 1).blockingGet();
        TestComponent.get().taxiApi.get().addFavorite(
                "{\"a\":\"Тверская улица\",\"p\":\"7\",\"g\":\"55.7575,37.6133\",\"c\":\"2\",\"name\":\"Домой\"}").blockingGet();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "Анна".contentEquals(main.navHeaderBinding.nameLabel.getText()));
        Menu menu = main.binding.navigationView.getMenu();
        assertTrue(menu.findItem(R.id.favorites_graph).isEnabled());
        FavoriteAdapter chips = home(main).viewModel.actionMessage.get();
        waitFor(() -> chips.getItems() != null && chips.getItems().size() == 2 && chips.getItems().get(0).getId() > 0);
        assertEquals("Домой", chips.getItems().get(0).getName());
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
