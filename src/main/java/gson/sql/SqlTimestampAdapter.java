/*
 * Gson adapter for java.sql.Timestamp that delegates all reading and writing to whatever adapter
 * the Gson instance has for java.util.Date. On read, it converts the result back into a Timestamp.
 */
package gson.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create( final Gson gson, final TypeToken<T> type) {
      if (type.getRawType() == Timestamp.class) {
        // The adapter is fetched when the factory runs, so the Timestamp format follows this Gson
        // instance's Date configuration.
        TypeAdapter dateTypeAdapter = gson.getAdapter(Date.class);
        return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
      }
      return null;
    }
  };

  public final TypeAdapter<Date> dateAdapter;

  public SqlTimestampAdapter(final TypeAdapter dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public Timestamp read(final JsonReader in) throws IOException {
    final Date date = dateAdapter.read(in);
    // Only milliseconds are copied, so any finer nanoseconds are lost. A null from the date
    // adapter stays null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(final JsonWriter out, final Timestamp value) throws IOException {
    // A Timestamp is a java.util.Date, so it is written as one; null handling is left to the date
    // adapter.
    dateAdapter.write(out, value);
  }
}
