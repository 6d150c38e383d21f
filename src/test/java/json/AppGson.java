package json;

import adapters.BooleanTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privatix.taxiritm.data.dto.ServerResponse;
import com.privatix.taxiritm.network.models.options.objects.Option;
import gsonext.LenientTypeAdapterFactory;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * The app's one Gson. Mirrors AppComponent case 3 call for call (same adapters, same order) until
 * the component joins the build; then the tests take the component's Gson instead.
 */
final class AppGson {

    private AppGson() {
    }

    static Gson create() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
        builder.registerTypeAdapter(LocalDateTime.class, new HourMinuteTypeAdapter());
        builder.registerTypeAdapter(LocalTime.class, new HourMinuteJsonAdapter());
        builder.registerTypeAdapter(ServerResponse.class, new ServerResponseDeserializer());
        LenientTypeAdapterFactory factory = new LenientTypeAdapterFactory();
        builder.registerTypeAdapterFactory(factory);
        builder.registerTypeAdapter(Option.class, new OptionDeserializer());
        builder.setLenient();
        return builder.create();
    }
}
