package com.privatix.taxiritm.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem;
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet;
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment;
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment;
import com.privatix.taxiritm.ui.main.favorites.address.ChooseFavoriteAddressFragment;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.OrderPanelFragment;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity;

import app.di.TestComponent;
import app.favorites.FavoriteAdapter;
import app.ui.binding2.PinOverlayBinding;
import app.map.interactor.MapInteractor;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.taxiserver.TaxiServer;

/** The main screen and favourite addresses against the stand-in server. */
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
    public void guestSeesNearbyDriversTheDrawerAndTheUpdatePromptWithoutARestart() throws Exception {
        // The server's config asks for a newer build than this one (2077).
        Field data = TaxiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).getAsJsonObject("config").addProperty("minBuildAndroid", 3000);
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
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.update_required_message), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void signedInHomeShowsTheAccountAndTheHomeChipFromFavourites() {
        Account account = TestComponent.signIn(server, "79001112233");
        TestComponent.get().taxiApi.get().saveProfile("Анна", "female", "", account.getNumber(), account.getHash(),
                0L, 0, 1).blockingGet();
        TestComponent.get().taxiApi.get().addFavorite(
                "{\"a\":\"Тверская улица\",\"p\":\"7\",\"g\":\"55.7575,37.6133\",\"c\":\"2\",\"name\":\"Домой\"}").blockingGet();
        TestComponent.get().taxiApi.get().addFavorite(
                "{\"a\":\"улица Арбат\",\"p\":\"10\",\"g\":\"55.7515,37.5962\",\"c\":\"\",\"name\":\"Дача\"}").blockingGet();
        locationOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "Анна".contentEquals(main.navHeaderBinding.nameLabel.getText()));
        Menu menu = main.binding.navigationView.getMenu();
        assertTrue(menu.findItem(R.id.favorites_graph).isEnabled());
        FavoriteAdapter chips = home(main).viewModel.actionMessage.get();
        waitFor(() -> chips.getItems() != null && chips.getItems().size() == 3 && chips.getItems().get(0).getId() > 0);
        assertEquals("Домой", chips.getItems().get(0).getName());

        // The chips show over the map; a tap on one starts the order builder with its
        // address as the destination.
        RecyclerView chipList = home(main).binding.getRecyclerView();
        View[] dacha = new View[1];
        waitFor(() -> {
            for (int n = 0; n < chipList.getChildCount(); n++) {
                if (shownText(chipList.getChildAt(n)).equals("Дача")) dacha[0] = chipList.getChildAt(n);
            }
            return dacha[0] != null && chipList.getChildCount() == 3;
        });
        assertEquals("Домой", shownText(onScreen(chipList.getChildAt(0))));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        onScreen(dacha[0]).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderBuilderActivity.class.getName(), next.getComponent().getClassName());
        RoutePointDTO to = next.getParcelableExtra("EXTRA_ADDRESS_TO");
        assertTrue(to.getDescription(), to.getDescription().contains("Арбат"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pinOverlayButtonsLieApartFromTheChipsAndTheOrderRowAndEachDoesItsJob() {
        TestComponent.signIn(server, "79001112244");
        TestComponent.get().taxiApi.get().addFavorite(
                "{\"a\":\"Тверская улица\",\"p\":\"7\",\"g\":\"55.7575,37.6133\",\"c\":\"2\",\"name\":\"Домой\"}").blockingGet();
        locationOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapInteractor map = (MapInteractor) home(main).mapController;
        RecyclerView chipList = home(main).binding.getRecyclerView();
        waitFor(() -> chipList.getChildCount() > 0 && map.driverMarkers != null && !map.driverMarkers.isEmpty());
        PinOverlayBinding pin = ((OrderPanelFragment) home(main).getChildFragmentManager()
                .findFragmentById(R.id.nav_activity_host).getChildFragmentManager().getPrimaryNavigationFragment()).binding;
        List<Rect> taken = new ArrayList<>();
        taken.add(shownRect(chipList.getChildAt(0)));
        taken.add(shownRect(home(main).requireView().findViewById(R.id.pick_address_panel)));
        for (FloatingActionButton button : new FloatingActionButton[]{pin.addButton, pin.locateButton, pin.confirmButton}) {
            Rect shown = shownRect(button);
            for (Rect other : taken) assertFalse(shown + " over " + other, Rect.intersects(shown, other));
            taken.add(shown);
            assertTrue(button.getDrawable() != null && button.getContentDescription().length() > 0);
        }
        pin.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.pin_screen_help_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        pin.locateButton.performClick();
        waitFor(() -> pin.locateButton.getBackgroundTintList().getDefaultColor() == main.getColor(R.color.locate_button_active));
        pin.addButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(map.driverMarkers == null || map.driverMarkers.isEmpty());
    }

    private static Rect shownRect(View view) {
        Rect shown = new Rect();
        onScreen(view).getGlobalVisibleRect(shown);
        return shown;
    }

    /** The texts the view shows, joined (a favourite chip's name). */
    public static String shownText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        String text = "";
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            text += shownText(((ViewGroup) view).getChildAt(n));
        }
        return text;
    }

    /** The view, checked to be shown with a size and wholly inside its window. */
    public static View onScreen(View view) {
        Rect shown = new Rect();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown));
        View window = view.getRootView();
        assertEquals(view.getHeight(), shown.height());
        assertTrue(shown.toString(), shown.top >= 0 && shown.bottom <= window.getHeight() && shown.right <= window.getWidth());
        return view;
    }

    @Test
    public void favouritesAreListedAddedWithAPorchRenamedAndRemovedOnTheServer() {
        TestComponent.signIn(server, "79004445566");
        TestComponent.get().taxiApi.get().addFavorite(
                "{\"a\":\"Тверская улица\",\"p\":\"7\",\"g\":\"55.7575,37.6133\",\"c\":\"\",\"name\":\"Работа\"}").blockingGet();
        Fragment host = openFavourites();
        FavoritesMainFragment list = (FavoritesMainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> list.adapter.getItemCount() > 0 && favourites(list).size() == 1);

        // Add: the sheet's address field opens the picker, a typed query lists the server's
        // suggestions, the first one fills the address.
        list.onItemAction(list.requireView(), null, false);
        AddFavoriteAddressBottomSheet sheet = shown(host, AddFavoriteAddressBottomSheet.class);
        sheet.getBinding().editAddress.performClick();
        ChooseFavoriteAddressFragment picker = shown(host, ChooseFavoriteAddressFragment.class);
        // Its pages offer the airports and railway stations the server lists.
        waitFor(() -> server.logLines().contains("GET /Api/Application/Version2/Dicts/Airports -> 200")
                && server.logLines().contains("GET /Api/Application/Version2/Dicts/Railways -> 200"));
        pickFirstSuggestion(picker, "Арбат 10");
        waitFor(() -> sheet.getBinding().editAddress.getText().length() > 0);
        sheet.getBinding().editTitle.setText("Дача");
        sheet.getBinding().editPorch.setText("3");
        sheet.getBinding().buttonSave.performClick();
        waitFor(() -> favourites(list).size() == 2);
        FavoriteItem added = null;
        for (FavoriteItem item : favourites(list)) {
            if ("Дача".equals(item.getName())) added = item;
        }
        FavoriteItem dacha = added;
        assertEquals("3", dacha.getPorch());
        assertTrue(added.getAddress(), added.getAddress().contains("Арбат"));

        // Rename it on its edit screen (the server has it removed and added again), then remove it.
        list.onItemAction(list.requireView(), added, true);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EditFavoriteFragment);
        EditFavoriteFragment rename = (EditFavoriteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        rename.getBinding().addressInput.setText("Дача у реки");
        rename.getBinding().saveButton.performClick();
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FavoritesMainFragment
                && favourites(list).size() == 2 && !favourites(list).contains(dacha));
        FavoriteItem renamed = null;
        for (FavoriteItem item : favourites(list)) {
            if ("Дача у реки".equals(item.getName())) renamed = item;
        }
        assertTrue(renamed.getAddress(), renamed.getAddress().contains("Арбат"));
        list.onItemAction(list.requireView(), renamed, true);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EditFavoriteFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment() != rename);
        EditFavoriteFragment edit = (EditFavoriteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        edit.getBinding().toolbar.getMenu().performIdentifierAction(edit.getBinding().toolbar.getMenu().getItem(0).getItemId(), 0);
        waitFor(() -> TestComponent.get().taxiApi.get().getFavoritesList().blockingGet().body().data.favoriteItems.size() == 1);
    }

    @Test
    public void aPorchAndCommentChangedOnTheEditScreenAreSaved() {
        TestComponent.signIn(server, "79004445577");
        TestComponent.get().taxiApi.get().addFavorite(
                "{\"a\":\"Тверская улица\",\"p\":\"7\",\"g\":\"55.7575,37.6133\",\"c\":\"2\",\"name\":\"Дача\"}").blockingGet();
        Fragment host = openFavourites();
        FavoritesMainFragment list = (FavoritesMainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> favourites(list).size() == 1);
        FavoriteItem dacha = favourites(list).get(0);
        list.onItemAction(list.requireView(), dacha, true);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EditFavoriteFragment);
        EditFavoriteFragment edit = (EditFavoriteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("2", edit.getBinding().phoneInput.getText().toString());
        edit.getBinding().phoneInput.setText("4");
        edit.getBinding().emailInput.setText("Код домофона 12");
        edit.getBinding().saveButton.performClick();
        // The server has it removed and added again, under a new id.
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FavoritesMainFragment
                && favourites(list).size() == 1 && !favourites(list).contains(dacha));
        assertEquals("4", favourites(list).get(0).getPorch());
        assertEquals("Код домофона 12", favourites(list).get(0).getComment());
    }

    /** Launches the main screen and opens the favourites list from the drawer; returns the nav host. */
    private static Fragment openFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.favorites_graph, 0);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof FavoritesMainFragment);
        return host;
    }

    /** Types the query into the address picker and taps the first suggestion the server gives. */
    private static void pickFirstSuggestion(ChooseFavoriteAddressFragment picker, String query) {
        picker.requireView().<EditText>findViewById(R.id.edit_address).setText(query);
        RecyclerView suggestions = picker.requireView().findViewById(R.id.rv_favorite_address_list);
        waitFor(() -> suggestions.getAdapter().getItemCount() > 0);
        laidOut(suggestions).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The list, measured and laid out so that its rows have view holders. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The favourites the server lists now, as the list screen's view model last loaded them. */
    private static List<FavoriteItem> favourites(FavoritesMainFragment list) {
        List<FavoriteItem> items = list.getViewModel().getFavorites().getValue();
        return items == null ? new ArrayList<>() : items;
    }

    /** The dialog destination of the given class once it is shown in the host. */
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

    /** Runs the main looper until the condition holds, for up to fifteen seconds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aFavouriteSavedFromTheHomeRowFillsTheHomeSlot() {
        TestComponent.signIn(server, "79007778899");
        Fragment host = openFavourites();
        FavoritesMainFragment list = (FavoritesMainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rows = list.requireView().findViewById(R.id.favorites_list);
        waitFor(() -> list.getViewModel().getFavorites().getValue() != null && rows.getAdapter().getItemCount() == 3);
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.performClick();

        // The sheet comes with the home label as its locked title; the address is one of the
        // server's suggestions.
        AddFavoriteAddressBottomSheet sheet = shown(host, AddFavoriteAddressBottomSheet.class);
        assertEquals("Домой", sheet.getBinding().editTitle.getText().toString());
        assertFalse(sheet.getBinding().editTitle.isEnabled());
        sheet.getBinding().editAddress.performClick();
        ChooseFavoriteAddressFragment picker = shown(host, ChooseFavoriteAddressFragment.class);
        pickFirstSuggestion(picker, "Арбат 10");
        waitFor(() -> sheet.getBinding().editAddress.getText().length() > 0);
        sheet.getBinding().buttonSave.performClick();

        // The home row shows the saved address, and no other row lists it again.
        waitFor(() -> favourites(list).size() == 1);
        assertEquals(3, rows.getAdapter().getItemCount());
        View home = laidOut(rows).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Домой", home.<TextView>findViewById(R.id.favNameView).getText().toString());
        String address = home.<TextView>findViewById(R.id.favAddressView).getText().toString();
        assertTrue(address, address.contains("Арбат"));
    }

    // The home screen's toolbars, and a signed-in rider's order row into the order
    // builder with the map's address as pickup.

    @Test
    public void homeShowsTheAddressBarAndTheMenuButtonThatOpensTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup addressBar = main.findViewById(R.id.order_state_address_toolbar);
        assertTrue(addressBar.getChildAt(0).isShown());
        ViewGroup menuBar = main.findViewById(R.id.order_state_menu_toolbar);
        View menuButton = ((ViewGroup) menuBar.getChildAt(0)).getChildAt(0);
        assertTrue(menuButton.isShown());
        // Its listener is bound on the next frame; the drawer then slides open as the screen is drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        menuButton.performClick();
        View screen = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 120 && !main.binding.drawer.isDrawerOpen(GravityCompat.START); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
        assertTrue(main.binding.drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void signedInRiderBackFromAnotherScreenOrdersFromTheMapsAddress() {
        TestComponent.signIn(server, "79001117788");
        locationOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.aboutAppFragment, 0);
        ShadowLooper.idleMainLooper();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.orderStateFragment, 0);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof OrderStateFragment);
        OrderStateFragment home = home(main);
        // The favourites come in again (their load clears the screen's loading flag); the rider
        // drags the map to a street the server knows.
        FavoriteAdapter chips = home.viewModel.actionMessage.get();
        waitFor(() -> chips.getItems() != null && chips.getItems().size() == 2);
        home.getMapView().getMap().move(new CameraPosition(new Point(55.7616, 37.6087), 16f, 0f, 0f));
        waitFor(() -> home.viewModel.pickupPoint.get() != null
                && home.viewModel.pickupPoint.get().getDescription().startsWith("Тверская"));
        waitFor(() -> home.binding.getAddOrderClick().isShown());
        assertEquals("Куда поедем?", home.binding.getLabel().getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        home.binding.getAddOrderClick().performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderBuilderActivity.class.getName(), next.getComponent().getClassName());
        RoutePointDTO from = next.getParcelableExtra("EXTRA_ADDRESS_FROM");
        assertEquals(home.viewModel.pickupPoint.get().getDescription(), from.getDescription());
    }

    /** A phone with location on, which the rider let the app use (the order row and the chips show only then). */
    public static void locationOn() {
        Application phone = RuntimeEnvironment.getApplication();
        shadowOf(phone).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(phone.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    @Test
    public void grantingLocationStartsNoSecondMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The system's dialog asks for both location permissions; the rider allows them on a phone
        // whose location is off, which the app then asks Play services about.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        List<String> started = new ArrayList<>();
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                started.add(String.valueOf(next.getComponent()));
            }
        }
        assertTrue(main.locationRequested);
        assertFalse(started.toString(), started.toString().contains(MainActivity.class.getName()));
    }
}
