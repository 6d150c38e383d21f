/*
 * Holds the type and tick shared by every stream event. Subclasses call getJsonObject to get those
 * two fields, then add their own before converting it to a string.
 */
package pro.userx.streaming.events;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseStreamEvent {

    private StreamEventType type;
    private long tick;

    public BaseStreamEvent() {
    }

    public BaseStreamEvent(StreamEventType type, long tick) {
        this.type = type;
        this.tick = tick;
    }

    public long getTick() {
        return tick;
    }

    public StreamEventType getType() {
        return type;
    }

    public String toJson() throws JSONException {
        return getJsonObject().toString();
    }

    public JSONObject getJsonObject() throws JSONException {
        final JSONObject json = new JSONObject();
        // The enum object itself is stored, not its name() as the subclasses do for their own
        // enums.
        json.put("type", type);
        json.put("tick", tick);

        return json;
    }
}
