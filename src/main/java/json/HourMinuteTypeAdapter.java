/*
 * Gson TypeAdapter reading LocalDateTime from JSON null, a string or a number, and writing it back
 * as HH:mm. Numbers and strings that Long.parseLong accepts are read as epoch seconds in the
 * system default zone; other strings are parsed as HH:mm on today's date. Writing keeps only hour
 * and minute, so the date is lost on a round trip.
 */
package json;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

import org.threeten.bp.format.DateTimeFormatter;

public final class HourMinuteTypeAdapter extends TypeAdapter {
    public static final DateTimeFormatter FORMATTER =
            DateTimeFormatter.ofPattern("HH:mm");

    @Override
    public final Object read(JsonReader in) throws IOException {
        Object result;
        JsonToken token = in.peek();
        JsonToken nullToken = JsonToken.NULL;
        if (token == nullToken) {
            // The null token is consumed so the reader moves on to the next value.
            in.skipValue();
            result = null;
        } else if (in.peek() == JsonToken.STRING) {
            String text = in.nextString();
            LocalDateTime time;
            // Numeric strings are timestamps, anything else is parsed as HH:mm.
            try {
                // E.g. "3600" becomes one hour after the epoch, shown in the device's zone; a
                // leading sign is accepted by parseLong.
                time = LocalDateTime.ofInstant(
                        Instant.ofEpochSecond(Long.parseLong(text)),
                        ZoneId.systemDefault());
            } catch (NumberFormatException ignore) {
                // E.g. "14:05" becomes 14:05 on the current local date; text that is neither a
                // long nor HH:mm throws DateTimeParseException out of read.
                time = LocalTime.parse(text, FORMATTER).atDate(LocalDate.now());
            }
            result = time;
        } else {
            result = null;
            if (in.peek() == JsonToken.NUMBER) {
                result = LocalDateTime.ofInstant(
                        Instant.ofEpochSecond(in.nextLong()),
                        ZoneId.systemDefault());
            }
        }
        return result;
    }

    @Override
    public final void write(JsonWriter out, Object src) throws IOException {
        LocalDateTime value = (LocalDateTime) src;
        if (value == null) {
            out.nullValue();
        } else {
            // Only hour and minute survive, so 14:05:59 on any date writes "14:05".
            out.value(FORMATTER.format(value));
        }
    }

}
