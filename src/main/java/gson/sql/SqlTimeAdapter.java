/*
 * Gson adapter that reads and writes java.sql.Time as text in a 12-hour pattern with an AM/PM
 * marker, using the default locale. JSON null maps to Java null in both directions. FACTORY
 * supplies a new adapter only when the requested raw type is exactly java.sql.Time and returns
 * null otherwise, so Gson tries other factories.
 */
package gson.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create( final Gson gson, final TypeToken<T> type) {
      return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
    }
  };

  /**
   * hh is the hour from 01 to 12 and a is the marker, so 13:05:00 is written as 01:05:00 PM. No
   * date field is written, so the date part of a value does not survive a round trip.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override public Time read(final JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    String s = in.nextString();

    try {
      // The lock guards the shared SimpleDateFormat, which is not thread-safe.
      synchronized (this) {
        final Date date1 = format.parse(s);
        return new Time(date1.getTime());
      }
    } catch (ParseException e) {
      // Unparseable text becomes a JsonSyntaxException carrying the text and its JSON path.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
    }
  }

  @Override
  public void write(final JsonWriter out, final Time value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    final String timeString;
    synchronized (this) {
      timeString = format.format(value);
    }
    out.value(timeString);
  }
}
