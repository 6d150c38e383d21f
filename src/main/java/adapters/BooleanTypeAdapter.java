package adapters;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Boolean flags as the server sends them: true/false, or the numbers 1/0 (also as strings).
 * Any other number than 0 reads as true; any other string is an error.
 */
public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                return in.nextInt() != 0;
            case STRING:
                String text = in.nextString();
                if ("1".equals(text) || "true".equalsIgnoreCase(text)) {
                    return true;
                }
                if ("0".equals(text) || "false".equalsIgnoreCase(text)) {
                    return false;
                }
                throw new JsonSyntaxException("Expected a boolean but was \"" + text + "\" at " + in.getPath());
            default:
                throw new JsonSyntaxException("Expected a boolean but was " + token + " at " + in.getPath());
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}
