package com.privatix.taxiritm.ui.order.make.content.chooseaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import adapter.ListItem;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.main.MainScreenTest;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity;
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment;
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity;
import com.renvorix.taxiritm.uikit.views.order.comfort_button.ComfortRadioButton;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;

import app.di.TestComponent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.taxiserver.TaxiServer;

/**
 * Picking an address against the stand-in server. On a phone's screen: the default
 * 320x470 one shows the collapsed address sheet only down to its fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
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

    /** From the launcher start, typed suggestions show and are tapped into the destination and the pickup. */
    @Test
    public void typedSuggestionsAreTappedIntoTheDestinationAndThePickup() {
        TestComponent.signIn(server, "79007778899");
        OrderBuilderActivity builder = builderFromLauncher();
        // Without a destination the builder asks for it.
        ChooseAddressDialog destination = addressDialog(builder, null);
        pickSuggestion(destination, destination.binding.searchToEditText, "Арбат 10", "улица Арбат, 10");
        waitFor(() -> optionText(builder, "to").startsWith("улица Арбат, 10"));
        assertTrue(server.logLines().toString(), server.logLines().contains("GET /client/api/autocomplete -> 200"));

        optionRow(builder, "from").performClick();
        ChooseAddressDialog pickup = addressDialog(builder, destination);
        waitFor(() -> "Тверская улица, 7".contentEquals(pickup.binding.searchFromEditText.getText()));
        pickSuggestion(pickup, pickup.binding.searchFromEditText, "Ленинградский 39", "Ленинградский проспект, 39");
        waitFor(() -> optionText(builder, "from").startsWith("Ленинградский проспект, 39"));
        assertTrue(optionText(builder, "to").startsWith("улица Арбат, 10"));
    }

    /**
     * The airport and station tabs show their rows and a station is chosen, a favourite
     * is chosen from its tab, and the destination and the pickup are cleared with their fields'
     * icons; then a new pickup and destination are priced.
     */
    @Test
    public void pagesShowTheirRowsAFavouriteIsChosenAndAFieldIsCleared() {
        TestComponent.signIn(server, "79007778811");
        TestComponent.get().taxiApi.get().addFavorite(
                "{\"a\":\"улица Арбат\",\"p\":\"10\",\"g\":\"55.7515,37.5962\",\"c\":\"\",\"name\":\"Дача\"}").blockingGet();
        OrderBuilderActivity builder = builderFromLauncher();
        ChooseAddressDialog dialog = addressDialog(builder, null);
        assertFalse(dialog.binding.geocoder.isShown());
        RecyclerView airports = page(dialog, R.string.choose_address_page_airports);
        assertEquals(3, airports.getAdapter().getItemCount());
        row(airports, 0);
        row(page(dialog, R.string.choose_address_page_railways), 0).performClick();
        waitFor(() -> optionText(builder, "to").contains("вокзал"));

        optionRow(builder, "to").performClick();
        ChooseAddressDialog again = addressDialog(builder, dialog);
        // The field shows the station, so its suggestions show; the rider deletes the text and
        // the pages come back.
        waitFor(() -> again.binding.geocoder.isShown());
        again.binding.searchToEditText.setText("");
        waitFor(() -> again.binding.chooser.isShown() && !again.binding.geocoder.isShown());
        row(page(again, R.string.choose_address_page_favorites), 0).performClick();
        waitFor(() -> optionText(builder, "to").startsWith("улица Арбат, 10"));
        waitFor(() -> tariffPrice(builder, "Эконом").startsWith("около"));
        String routePrice = tariffPrice(builder, "Эконом");

        // A cleared destination is none: the row reads the dimmed «Не указано».
        String notSet = builder.getString(R.string.order_option_not_set);
        optionRow(builder, "to").performClick();
        ChooseAddressDialog destination = addressDialog(builder, again);
        waitFor(() -> destination.binding.searchToEditText.getText().toString().startsWith("улица Арбат, 10"));
        tapEndIcon(destination.binding.searchToEditText);
        waitFor(() -> destination.getView() == null && optionText(builder, "to").equals(notSet));
        assertEquals(0.5f, optionRow(builder, "to").findViewById(R.id.option_title).getAlpha(), 0f);

        optionRow(builder, "from").performClick();
        ChooseAddressDialog pickup = addressDialog(builder, destination);
        waitFor(() -> "Тверская улица, 7".contentEquals(pickup.binding.searchFromEditText.getText()));
        tapEndIcon(pickup.binding.searchFromEditText);
        assertEquals("", pickup.binding.searchFromEditText.getText().toString());
        // With no pickup the builder has no cost: a tariff shows its least price.
        waitFor(() -> pickup.getView() == null && optionText(builder, "from").equals(notSet)
                && tariffPrice(builder, "Эконом").equals("от 150₽"));

        // A new pickup, then a new destination: the new route is priced.
        optionRow(builder, "from").performClick();
        ChooseAddressDialog newPickup = addressDialog(builder, pickup);
        pickSuggestion(newPickup, newPickup.binding.searchFromEditText, "Ленинградский 39", "Ленинградский проспект, 39");
        waitFor(() -> optionText(builder, "from").startsWith("Ленинградский проспект, 39"));
        long asked = costRequests();
        optionRow(builder, "to").performClick();
        row(page(addressDialog(builder, newPickup), R.string.choose_address_page_favorites), 0).performClick();
        waitFor(() -> optionText(builder, "to").startsWith("улица Арбат, 10") && costRequests() > asked
                && tariffPrice(builder, "Эконом").matches("около \\d+ ₽") && !tariffPrice(builder, "Эконом").equals(routePrice));
    }

    /** With a stop on the route and the pickup cleared, the destination row opens the address dialog. */
    @Test
    public void withAStopAndNoPickupTheDestinationRowOpensTheAddressDialog() {
        TestComponent.signIn(server, "79007778833");
        OrderBuilderActivity builder = builderFromLauncher();
        ChooseAddressDialog destination = addressDialog(builder, null);
        pickSuggestion(destination, destination.binding.searchToEditText, "Арбат 10", "улица Арбат, 10");
        waitFor(() -> optionText(builder, "to").startsWith("улица Арбат, 10"));
        optionRow(builder, "to").findViewById(R.id.option_icon).performClick();
        ChooseAddressDialog stop = addressDialog(builder, destination);
        pickSuggestion(stop, stop.binding.searchToEditText, "Ленинградский 39", "Ленинградский проспект, 39");
        waitFor(() -> optionsSheet(builder).getViewModel().getOrderState().getAddressesTo().size() == 2);

        optionRow(builder, "from").performClick();
        ChooseAddressDialog pickup = addressDialog(builder, stop);
        tapEndIcon(pickup.binding.searchFromEditText);
        waitFor(() -> pickup.getView() == null && optionsSheet(builder).getViewModel().getOrderState().getAddressFrom() == null);
        optionRow(builder, "to").performClick();
        assertEquals(ChooseAddressDialog.AddressSide.TO, addressDialog(builder, pickup).getViewModel().getFieldState().getValue());
    }

    private long costRequests() {
        return server.logLines().stream().filter(line -> line.startsWith("POST /client/api/ritm/cost")).count();
    }

    /** The price the tariffs row, on screen, shows under the tariff of the given name. */
    private static String tariffPrice(OrderBuilderActivity builder, String name) {
        ViewGroup group = optionRow(builder, "tariffs").findViewById(R.id.comfortLevelGroup);
        for (int n = 0; n < group.getChildCount(); n++) {
            ComfortRadioButton button = (ComfortRadioButton) group.getChildAt(n);
            if (name.contentEquals(button.getBinding().title.getText())) {
                return ((TextView) MainScreenTest.onScreen(button.getBinding().regularLabel)).getText().toString();
            }
        }
        return "";
    }

    /**
     * The launcher start of a signed-in rider on a phone whose location is on: the home screen's
     * order row starts the order builder, the address under the map's pin as pickup.
     */
    private static OrderBuilderActivity builderFromLauncher() {
        MainScreenTest.locationOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        OrderStateFragment home = (OrderStateFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        home.getMapView().getMap().move(new CameraPosition(new Point(55.7579, 37.611), 16f, 0f, 0f));
        waitFor(() -> home.viewModel.pickupPoint.get() != null
                && "Тверская улица, 7".equals(home.viewModel.pickupPoint.get().getDescription())
                && home.binding.getAddOrderClick().isShown());
        home.binding.getAddOrderClick().performClick();
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!OrderBuilderActivity.class.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(OrderBuilderActivity.class, next).setup().get();
    }

    private static OrderOptionsDialogFragment optionsSheet(OrderBuilderActivity builder) {
        Fragment graph = builder.getSupportFragmentManager().findFragmentById(R.id.routeBuilderGraph);
        return shown(graph, OrderOptionsDialogFragment.class);
    }

    /** The address dialog the builder shows now, other than [shownBefore]. */
    private static ChooseAddressDialog addressDialog(OrderBuilderActivity builder, ChooseAddressDialog shownBefore) {
        Fragment graph = builder.getSupportFragmentManager().findFragmentById(R.id.routeBuilderGraph);
        ChooseAddressDialog[] found = new ChooseAddressDialog[1];
        waitFor(() -> {
            for (Fragment fragment : graph.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ChooseAddressDialog && fragment != shownBefore && fragment.getView() != null
                        && fragment.getView().isShown()) found[0] = (ChooseAddressDialog) fragment;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The options sheet's row of the section with the given id ("from", "to"), on screen. */
    private static View optionRow(OrderBuilderActivity builder, String id) {
        OrderOptionsDialogFragment sheet = optionsSheet(builder);
        RecyclerView rows = sheet.requireDialog().findViewById(R.id.options_list);
        int position = -1;
        List<ListItem> sections = sheet.getViewModel().getSections().getValue();
        for (int n = 0; n < sections.size(); n++) {
            if (id.equals(sections.get(n).getId())) position = n;
        }
        return row(rows, position);
    }

    /** The address the options sheet's row shows. */
    private static String optionText(OrderBuilderActivity builder, String id) {
        return optionRow(builder, id).<TextView>findViewById(R.id.option_title).getText().toString();
    }

    /**
     * The rider taps the field, types the query and taps the first suggestion, once it shows the
     * expected address; the suggestions replace the pages.
     */
    private static void pickSuggestion(ChooseAddressDialog dialog, EditText field, String query, String expected) {
        field.requestFocus();
        field.setText(query);
        RecyclerView suggestions = dialog.binding.geocoder;
        waitFor(() -> suggestions.isShown() && suggestions.findViewHolderForAdapterPosition(0) != null
                && MainScreenTest.shownText(suggestions.findViewHolderForAdapterPosition(0).itemView).contains(expected));
        assertFalse(dialog.binding.chooser.isShown());
        row(suggestions, 0).performClick();
    }

    /** The page of the tab with the given title, after a tap on that tab. */
    private static RecyclerView page(ChooseAddressDialog dialog, int title) {
        TabLayout tabs = dialog.binding.tabLayout;
        TabLayout.Tab tab = null;
        for (int n = 0; n < tabs.getTabCount(); n++) {
            if (dialog.getString(title).contentEquals(tabs.getTabAt(n).getText())) tab = tabs.getTabAt(n);
        }
        MainScreenTest.onScreen(tab.view).performClick();
        ViewPager pager = dialog.binding.mainPager;
        RecyclerView[] page = new RecyclerView[1];
        // The pager scrolls to the page as the screen is drawn.
        View screen = pager.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            screen.draw(canvas);
            for (int n = 0; n < pager.getChildCount(); n++) {
                if (pager.getChildAt(n).getLeft() == pager.getScrollX()) page[0] = (RecyclerView) pager.getChildAt(n);
            }
            return page[0] != null && page[0].getChildCount() > 0;
        });
        return page[0];
    }

    /** The list's row at the position once it is laid out, checked to be on screen. */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return MainScreenTest.onScreen(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger's tap on the middle of the field's end (clear) icon. */
    private static void tapEndIcon(EditText field) {
        Drawable icon = field.getCompoundDrawablesRelative()[2];
        assertTrue(icon != null && icon.getBounds().width() > 0);
        int[] at = new int[2];
        field.getLocationInWindow(at);
        float x = at[0] + field.getWidth() - field.getPaddingEnd() - icon.getBounds().width() / 2f;
        float y = at[1] + field.getHeight() / 2f;
        View window = field.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The address dialog's map button opens the map picker, whose buttons show. */
    @Test
    public void theMapPinPicksTheAddressUnderIt() {
        TestComponent.signIn(server, "79007778822");
        OrderBuilderActivity builder = builderFromLauncher();
        ImageButton onMap = (ImageButton) MainScreenTest.onScreen(addressDialog(builder, null).binding.mapButton2);
        assertTrue(onMap.getDrawable().getIntrinsicWidth() > 0);
        onMap.performClick();
        Intent request = shadowOf(builder).getNextStartedActivityForResult().intent;
        PickAddressActivity picker = Robolectric.buildActivity(PickAddressActivity.class, request).setup().get();
        Set<Drawable.ConstantState> images = new HashSet<>();
        for (int id : new int[]{R.id.back_button, R.id.pick_address_zoom_in, R.id.pick_address_zoom_out, R.id.pick_address_locate}) {
            ImageButton button = picker.findViewById(id);
            MainScreenTest.onScreen(button);
            assertTrue(button.getDrawable().getIntrinsicWidth() > 0 && button.getContentDescription().length() > 0);
            images.add(button.getDrawable().getConstantState());
        }
        assertEquals(4, images.size());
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
