/*
 * Gson serializer and deserializer for LocalTime in 24-hour HH:mm form. Reading accepts a JSON
 * string such as "08:30", parsed with the shared formatter, or an object with optional hour,
 * minute, second and nano fields; any other element yields null. Writing always emits HH:mm, so
 * seconds and nanos are dropped and reading then writing 08:30:45 gives "08:30".
 */
package json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.threeten.bp.LocalTime;

import org.threeten.bp.format.DateTimeFormatter;

public final class HourMinuteJsonAdapter
        implements JsonSerializer,
        JsonDeserializer {

    /**
     * HH needs exactly two digits, 00–23, so "8:30" fails and LocalTime.parse throws
     * DateTimeParseException.
     */
    public static final DateTimeFormatter FORMATTER =
            DateTimeFormatter.ofPattern("HH:mm");

    @Override
    public final Object deserialize(JsonElement json,
                                    Type typeOfT,
                                    JsonDeserializationContext context) {
        LocalTime result;
        if (json instanceof JsonPrimitive) {
            // A numeric primitive is read as its text, e.g. 830 becomes "830", which does not
            // match HH:mm and throws.
            String text = json.getAsString();
            result = LocalTime.parse(text, FORMATTER);
        } else {
            result = null;
            // Objects carry the parts separately; missing parts count as 0.
            if (json instanceof JsonObject) {
                JsonObject jsonObject = json.getAsJsonObject();
                int hour = 0;
                if (jsonObject.get("hour") != null) {
                    // A key present with JSON null yields a JsonNull here, not Java null, so
                    // getAsInt is reached and throws.
                    hour = jsonObject.get("hour").getAsInt();
                }
                int minute = 0;
                if (jsonObject.get("minute") != null) {
                    minute = jsonObject.get("minute").getAsInt();
                }
                int second = 0;
                if (jsonObject.get("second") != null) {
                    second = jsonObject.get("second").getAsInt();
                }
                int nano = 0;
                if (jsonObject.get("nano") != null) {
                    nano = jsonObject.get("nano").getAsInt();
                }
                // E.g. {"hour":8,"minute":30} gives 08:30:00; out-of-range parts are left to
                // LocalTime.of.
                result = LocalTime.of(
                        hour, minute, second, nano);
            }
        }
        return result;
    }

    @Override
    public final JsonElement serialize(Object src,
                                       Type typeOfSrc,
                                       JsonSerializationContext context) {
        // A value that is not a LocalTime fails here with ClassCastException.
        LocalTime value = (LocalTime) src;
        // A null source gives Java null rather than a JsonNull element.
        return value == null
                ? null
                : new JsonPrimitive(FORMATTER.format(value));
    }

}
