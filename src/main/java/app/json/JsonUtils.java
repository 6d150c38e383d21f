package app.json;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pro.userx.server.model.response.ClientConfigApiResponse;

/**
 * JSON for the recording service's requests and answers: objects written with Gson, answers read
 * whole from the connection.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** Reads the stream to its end as UTF-8 and parses it as one JSON object. */
    public static JSONObject readObject(InputStream stream) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        return new JSONObject(bytes.toString("UTF-8"));
    }

    public static ClientConfigApiResponse parseConfigResponse(JSONObject json) {
        return GSON.fromJson(json.toString(), ClientConfigApiResponse.class);
    }
}
