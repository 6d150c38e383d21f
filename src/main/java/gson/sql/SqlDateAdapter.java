/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern MMM d, yyyy, using the
 * default locale. JSON null maps to Java null in both directions. FACTORY gives Gson a new adapter
 * only for the exact java.sql.Date type and returns null for every other type, so Gson keeps
 * searching.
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
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter<Date> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create( final Gson gson, final TypeToken<T> type) {
      // This is an exact class match, so subclasses of java.sql.Date are not served.
      return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat is not thread-safe, so each use of it below locks on this adapter.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override public Date read(final JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    String s = in.nextString();

    try {
      synchronized (this) {
        final java.util.Date date = format.parse(s);
        // Only the millisecond value of the parsed result is copied into the new java.sql.Date.
        return new Date(date.getTime());
      }
    } catch (ParseException e) {
      // Text that does not fit the pattern becomes a JsonSyntaxException carrying the text and its
      // JSON path.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
    }
  }

  @Override
  public void write(final JsonWriter out, final Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    final String s;
    synchronized (this) {
      s = format.format(value);
    }
    out.value(s);
  }
}
