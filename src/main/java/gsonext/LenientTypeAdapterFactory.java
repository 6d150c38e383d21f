package gsonext;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.DateTimeException;

import java.io.IOException;

/**
 * Lets one badly formed value fail on its own: a value that its adapter can't convert (a string
 * where an object is expected, a number out of range, a bad time) reads as null, so the object
 * around it keeps its other fields. The value is read whole first, so the reader is never left
 * inside it.
 */
public final class LenientTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement value = JsonParser.parseReader(in);
                try {
                    return delegate.fromJsonTree(value);
                } catch (JsonParseException | IllegalStateException | IllegalArgumentException
                         | DateTimeException e) {
                    return null;
                }
            }
        };
    }
}
