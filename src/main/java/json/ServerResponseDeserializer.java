/*
 * Builds a ServerResponse from a JSON object: key c sets code, m sets message, and d is converted
 * into data only when code is 1, using the first type argument of the requested type. A non-object
 * element gives new ServerResponse(500) with nothing else set here. Every call logs the raw JSON
 * and the requested type at debug level through Timber.
 */
package json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import timber.log.Timber;

import com.privatix.taxiritm.data.dto.ServerResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ServerResponseDeserializer
        implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ServerResponse result;
        Timber.d("deserialize: %s, %s", json, typeOfT);
        if (json instanceof JsonObject) {
            result = new ServerResponse();
            JsonObject jsonObject = json.getAsJsonObject();
            Map<String, JsonElement> members = jsonObject.asMap();
            if (members.containsKey("c")) {
                // When c is absent, code keeps the value the no-arg constructor gave it, and the
                // payload check below uses that value.
                result.code = jsonObject.get("c").getAsInt();
            }
            if (members.containsKey("m")) {
                result.message = jsonObject.get("m").getAsString();
            }
            // Only code 1 responses carry a payload, typed by the response's type argument.
            if (result.code == 1 && members.containsKey("d")) {
                JsonElement jsonElement = jsonObject.get("d");
                // A raw ServerResponse type is a plain Class, not a ParameterizedType, so d is
                // skipped and data keeps its initial value; for ServerResponse<User>, d is
                // converted as User.
                if (typeOfT instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) typeOfT).getActualTypeArguments();
                    if (actualTypeArguments != null &&
                            actualTypeArguments.length > 0) {
                        Type dataType = actualTypeArguments[0];
                        try {
                            // A conversion error leaves data null.
                            Object object = context.deserialize(jsonElement, dataType);
                            result.data = object;
                        } catch (Exception e) {
                            Timber.e(e, "error parsing server response");
                            result.data = null;
                        }
                    }
                }
            }
        } else {
            // E.g. an array or a bare string at the top level lands here.
            result = new ServerResponse(500);
        }
        return result;
    }

}
