package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di.TestComponent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.data.dto.ServerResponse;
import com.privatix.taxiritm.network.models.activeorder.OrderDTO;
import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse;
import com.privatix.taxiritm.network.models.options.objects.Option;
import com.privatix.taxiritm.network.models.options.objects.OptionsList;
import com.privatix.taxiritm.network.models.tariffs.objects.TariffListResponse;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

/** L2: server bodies of each shape read through the app's Gson, and the errors its adapters handle. */
@RunWith(RobolectricTestRunner.class)
public class ServerJsonTest {

    private final Gson gson = TestComponent.get().gson.get();

    private <T> ServerResponse<T> read(String body, TypeToken<ServerResponse<T>> type) {
        return gson.fromJson(body, type.getType());
    }

    @Test
    public void envelopeCarriesTypedDataOnlyForCodeOne() {
        ServerResponse<OptionsList> ok = read(
                "{\"c\":1,\"m\":\"ok\",\"d\":{\"extraOptions\":[{\"id\":3,\"identifier\":\"wagon\","
                        + "\"price\":50,\"variations\":[\"a\",\"b\"]}]}}",
                new TypeToken<ServerResponse<OptionsList>>() { });
        assertTrue(ok.isSuccess());
        assertEquals("ok", ok.message);
        Option option = ok.data.list.get(0);
        assertEquals(3, option.getId());
        assertEquals(Option.IDENTIFIER_WAGON, option.getIdentifier());
        assertEquals(50, option.getPrice());
        assertEquals(List.of("a", "b"), option.getVariations());

        ServerResponse<OptionsList> failed = read("{\"c\":7,\"m\":\"no\",\"d\":{\"extraOptions\":[]}}",
                new TypeToken<ServerResponse<OptionsList>>() { });
        assertEquals(7, failed.code);
        assertNull(failed.data);
    }

    @Test
    public void envelopeThatIsNoObjectIsServerError() {
        ServerResponse<Object> response = read("[1,2]", new TypeToken<ServerResponse<Object>>() { });
        assertEquals(500, response.code);
    }

    @Test
    public void badValueLeavesOnlyItsOwnFieldEmpty() {
        ServerResponse<TariffListResponse> response = read(
                "{\"c\":1,\"d\":{\"tariffs\":[{\"id\":\"x\",\"name\":\"Econom\",\"params\":{\"intervals\":"
                        + "[{\"from_hour\":8,\"to_hour\":20,\"min_trip_price\":200}]}}]}}",
                new TypeToken<ServerResponse<TariffListResponse>>() { });
        assertEquals("Econom", response.data.tariffs.get(0).getName());
        assertEquals(0, response.data.tariffs.get(0).getId());
        assertEquals(200, response.data.tariffs.get(0).getParams().intervals.get(0).min_trip_price);
    }

    @Test
    public void optionDescriptionComesFromItsSecondAndThirdEntries() {
        Option option = gson.fromJson("{\"id\":1,\"localizedDescription\":[\"x\","
                + "{\"type\":\"price\",\"text\":\"Wagon\"},\"Large boot\"]}", Option.class);
        assertEquals("price", option.getLocalizedDescription().type);
        assertEquals("Wagon", option.getLocalizedDescription().text);
        assertEquals("Large boot", option.getLocalizedDescription().description);

        Option shortOne = gson.fromJson("{\"localizedDescription\":[\"x\"]}", Option.class);
        assertNull(shortOne.getLocalizedDescription().type);
        assertNull(shortOne.getVariations());
    }

    @Test
    public void booleansReadFromNumbersAndWords() {
        Type type = new TypeToken<ServerResponse<DriversListResponse>>() { }.getType();
        ServerResponse<DriversListResponse> one = gson.fromJson("{\"c\":1,\"d\":{\"hasInZone\":1,\"timeout\":5}}", type);
        assertTrue(one.data.hasInZone);
        ServerResponse<DriversListResponse> zero = gson.fromJson("{\"c\":1,\"d\":{\"hasInZone\":\"0\"}}", type);
        assertFalse(zero.data.hasInZone);
        // "yes" is no boolean: the adapter refuses it and the field stays empty, the rest is read
        ServerResponse<DriversListResponse> bad = gson.fromJson("{\"c\":1,\"d\":{\"hasInZone\":\"yes\",\"timeout\":5}}", type);
        assertNull(bad.data.hasInZone);
        assertEquals(5, bad.data.timeout);
        assertEquals("true", gson.toJson(Boolean.TRUE));
    }

    @Test
    public void orderTimesReadFromSecondsAndShownAtServerOffset() {
        long seconds = 1_700_000_000L;
        LocalDateTime local = LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault());
        assertEquals(local, gson.fromJson(String.valueOf(seconds), LocalDateTime.class));
        assertEquals(local, gson.fromJson("\"" + seconds + "\"", LocalDateTime.class));
        assertEquals("\"" + local.toLocalTime().toString().substring(0, 5) + "\"", gson.toJson(local));
        // a null time is read past, so the next one is still found
        assertEquals(Arrays.asList(null, local),
                gson.fromJson("[null," + seconds + "]", new TypeToken<List<LocalDateTime>>() { }.getType()));

        ServerResponse<List<OrderDTO>> orders = read("{\"c\":1,\"d\":[{\"id\":12,\"time\":" + seconds
                + ",\"createdAt\":" + (seconds - 600) + ",\"payment\":\"cash\",\"tariff\":{\"id\":1},"
                + "\"car_class\":{\"image_url\":{\"middle\":\"m\",\"small\":\"s\"},\"class_id\":1}}]}",
                new TypeToken<ServerResponse<List<OrderDTO>>>() { });
        Order order = Order.fromActiveDTO(orders.data.get(0));
        // 22:13:20 UTC is 01:13:20 the next day at the server's +3
        assertEquals(LocalDateTime.of(2023, 11, 15, 1, 13, 20), order.getOrderTime());
    }

    @Test
    public void hourMinuteTimesReadFromTextOrParts() {
        assertEquals(LocalTime.of(8, 30), gson.fromJson("\"08:30\"", LocalTime.class));
        assertEquals(LocalTime.of(8, 30, 15), gson.fromJson("{\"hour\":8,\"minute\":30,\"second\":15}", LocalTime.class));
        assertEquals("\"08:30\"", gson.toJson(LocalTime.of(8, 30, 45)));
        // an HH:mm text reads as that time of day, and "8.30" is no HH:mm time: it reads as empty
        assertEquals(LocalTime.of(8, 30), gson.fromJson("\"08:30\"", LocalDateTime.class).toLocalTime());
        assertNull(gson.fromJson("\"8.30\"", LocalTime.class));
        assertNull(gson.fromJson("[8,30]", LocalTime.class));
    }
}
