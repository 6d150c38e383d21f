package json;

import jsonapi.JsonTypeAdapter;

import jsonstream.JsonReader;
import jsonstream.JsonToken;
import jsonstream.JsonWriter;

import app.util.CoreUtils;

import datetime.EpochUtils;
import datetime.OrderTime;
import datetime.ZoneIds;

import timeformat.DateFormats;

public final class HourMinuteTypeAdapter extends JsonTypeAdapter {
    public static final DateFormats FORMATTER =
            DateFormats.ofPattern("HH:mm");

    @Override
    public final Object read(JsonReader in) {
        Object result;
        JsonToken token = in.peek();
        JsonToken nullToken = JsonToken.NULL;
        if (token == nullToken) {
            // The null token must still be consumed so the reader moves past it.
            in.skipValue();
            result = null;
        } else if (in.peek() == JsonToken.STRING) {
            String text = in.nextString();
            OrderTime time;
            // Numeric strings are timestamps, anything else is parsed as HH:mm.
            try {
                // E.g. "08:30" fails parseLong and reaches the formatter; a string of digits never
                // does.
                time = OrderTime.fromInstant(
                        EpochUtils.fromEpoch(0, Long.parseLong(text)),
                        ZoneIds.defaultZone());
            } catch (NumberFormatException ignore) {
                OrderTime min = OrderTime.MIN;
                DateFormats formatter = FORMATTER;
                CoreUtils.checkNotNullMessage(formatter, "formatter");
                time = formatter.parse(text, OrderTime.QUERY);
            }
            result = time;
        } else {
            // Numbers are timestamps too; any other token yields null.
            result = null;
            if (in.peek() == JsonToken.NUMBER) {
                result = OrderTime.fromInstant(
                        EpochUtils.fromEpoch(0, in.nextLong()),
                        ZoneIds.defaultZone());
            }
        }
        return result;
    }

    @Override
    public final void write(JsonWriter out, Object src) {
        OrderTime value = (OrderTime) src;
        if (value == null) {
            out.nullValue();
        } else {
            // Always writes HH:mm, so a value read from a timestamp does not round-trip: the date
            // and seconds are lost.
            out.value(FORMATTER.format(value));
        }
    }

}
