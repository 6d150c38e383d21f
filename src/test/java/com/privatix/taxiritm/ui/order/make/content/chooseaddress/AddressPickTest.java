package com.privatix.taxiritm.ui.order.make.content.chooseaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;

import app.di.TestComponent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.taxiserver.TaxiServer;

/** Issue 9: picking an address (U4) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddressPickTest {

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

    @Test
    public void destinationIsTypedAndPickedFromTheServersSuggestions() {
        TestComponent.signIn(server, "79007778899");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddressResult[] picked = new AddressResult[1];
        main.getSupportFragmentManager().setFragmentResultListener("AddressFragmentResult", main,
                (key, result) -> picked[0] = result.getParcelable("ARG"));
        ChooseAddressDialog dialog = new ChooseAddressDialog();
        dialog.setArguments(ChooseAddressDialog.createArguments(
                new RoutePointDTO("Тверская улица, 7", new LatLng(55.7579, 37.611)), null,
                ChooseAddressDialog.AddressSide.TO, new ArrayList<>(), false));
        dialog.showNow(main.getSupportFragmentManager(), null);
        waitFor(() -> dialog.getView() != null);

        dialog.binding.searchToEditText.requestFocus();
        dialog.binding.searchToEditText.setText("Арбат 10");
        waitFor(() -> dialog.binding.geocoder.getAdapter().getItemCount() > 0);
        dialog.binding.geocoder.measure(0, 0);
        dialog.binding.geocoder.layout(0, 0, 1000, 2000);
        dialog.binding.geocoder.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> picked[0] != null);
        assertEquals(ChooseAddressDialog.AddressSide.TO, picked[0].getField());
        assertTrue(picked[0].getAddress().getDescription(), picked[0].getAddress().getDescription().contains("Арбат"));
        assertEquals(55.7515, picked[0].getAddress().getGeoPoint().latitude, 1e-6);
        assertTrue(server.logLines().toString(), server.logLines().contains("GET /client/api/autocomplete -> 200"));
    }

    @Test
    public void theMapPinPicksTheAddressUnderIt() {
        PickAddressActivity picker = Robolectric.buildActivity(PickAddressActivity.class,
                PickAddressActivity.IntentFactory.INSTANCE.createIntent(RuntimeEnvironment.getApplication(), null, null, false))
                .setup().get();
        // The pin looks an address up once its drop animation has loaded, when a move that started
        // stops (as a drag does); the answer for the screen's first position may come in first.
        waitFor(() -> picker.getPendingJobFirst() != null && picker.getPendingJobSecond() != null);
        picker.getMapView().getMap().move(new CameraPosition(new Point(55.7616, 37.6087), 16f, 0f, 0f),
                new Animation(Animation.Type.SMOOTH, 0.3f), null);
        waitFor(() -> picker.getViewModel().getRoutePoint().get() != null
                && picker.getViewModel().getRoutePoint().get().getDescription().contains("Тверская улица, 13"));
        assertTrue(server.logLines().toString(), server.logLines().contains("GET /client/api/geocode-reverse -> 200"));
        picker.getBinding().actionButton.performClick();
        RoutePointDTO address = shadowOf(picker).getResultIntent().getParcelableExtra("RESULT_ADDRESS");
        assertEquals(-1, shadowOf(picker).getResultCode());
        assertTrue(address.getDescription(), address.getDescription().contains("Тверская улица, 13"));
    }

    /** The fragment of the given class once it is shown in the host. */
    private static <T extends Fragment> T shown(Fragment host, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) found[0] = fragment;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Runs the main looper, its clock moving on 50 ms a turn (the search waits 300 ms on it), until
     * the condition holds, for up to fifteen seconds.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
