package json;

import jsonapi.JsonDeserializationContext;
import jsonapi.JsonDeserializer;
import jsonapi.JsonElement;
import jsonapi.JsonObject;

import jsonbind.TreeAdapter;

import jsonutil.ObjectMap;

import logging.Logger2;

import com.privatix.taxiritm.data.dto.ServerResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ServerResponseDeserializer
        implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ServerResponse result;
        Logger2.debug("deserialize: %s, %s", json, typeOfT);
        // Any non-object input, such as an array or a primitive, becomes ServerResponse(500)
        // instead of throwing.
        if (json instanceof JsonObject) {
            result = new ServerResponse();
            JsonObject jsonObject = json.getAsJsonObject();
            ObjectMap<String, JsonElement> members = jsonObject.members;
            // Absent keys keep the constructor's values, so data is filled only when "c" is
            // present and equals 1.
            if (members.containsKey("c")) {
                result.code = jsonObject.get("c").getAsInt();
            }
            if (members.containsKey("m")) {
                result.message = jsonObject.get("m").getAsString();
            }
            // Only code 1 responses carry a payload, typed by the response's type argument.
            if (result.code == 1 && members.containsKey("d")) {
                JsonElement jsonElement = jsonObject.get("d");
                // A raw ServerResponse type carries no type argument, so data stays unset.
                if (typeOfT instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) typeOfT).getActualTypeArguments();
                    if (actualTypeArguments != null &&
                            actualTypeArguments.length > 0) {
                        Type dataType = actualTypeArguments[0];
                        try {
                            // The cast sits inside the try: a different context type is caught
                            // like any conversion error, leaving data null.
                            TreeAdapter.ContextImpl contextImpl =
                                    (TreeAdapter.ContextImpl) context;
                            Object object = contextImpl.outer.converter.convert(jsonElement, dataType);
                            result.data = object;
                        } catch (Exception e) {
                            Logger2.error(e, "error parsing server response");
                            result.data = null;
                        }
                    }
                }
            }
        } else {
            result = new ServerResponse(500);
        }
        return result;
    }

}
