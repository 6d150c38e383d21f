package json;

import jsonapi.JsonDeserializationContext;
import jsonapi.JsonDeserializer;
import jsonapi.JsonElement;
import jsonapi.JsonObject;
import jsonapi.JsonPrimitive;
import jsonapi.JsonSerializationContext;
import jsonapi.JsonSerializer;

import app.util.CoreUtils;

import java.lang.reflect.Type;

import datetime.TimeOfDay;

import timeformat.DateFormats;

public final class HourMinuteJsonAdapter
        implements JsonSerializer,
        JsonDeserializer {

    public static final DateFormats FORMATTER =
            DateFormats.ofPattern("HH:mm");

    @Override
    public final Object deserialize(JsonElement json,
                                    Type typeOfT,
                                    JsonDeserializationContext context) {
        TimeOfDay result;
        // Anything neither primitive nor object, such as an array, yields null.
        if (json instanceof JsonPrimitive) {
            String text = json.getAsString();
            TimeOfDay min = TimeOfDay.MIN;
            DateFormats formatter = FORMATTER;
            CoreUtils.checkNotNullMessage(formatter, "formatter");
            // Primitives go through their string form, so a number like 830 reaches the HH:mm
            // parser as "830".
            result = formatter.parse(text, TimeOfDay.QUERY);
        } else {
            result = null;
            // Objects carry the parts separately; missing parts count as 0.
            if (json instanceof JsonObject) {
                JsonObject jsonObject = json.getAsJsonObject();
                int hour = 0;
                if (jsonObject.get("hour") != null) {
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
                // TimeOfDay.of.
                result = TimeOfDay.of(
                        hour, minute, second, nano);
            }
        }
        return result;
    }

    @Override
    public final JsonElement serialize(Object src,
                                       Type typeOfSrc,
                                       JsonSerializationContext context) {
        TimeOfDay value = (TimeOfDay) src;
        // Only hours and minutes are written: 08:30:45 serializes as "08:30", so seconds and nanos
        // are lost.
        return value == null
                ? null
                : new JsonPrimitive(FORMATTER.format(value));
    }

}
