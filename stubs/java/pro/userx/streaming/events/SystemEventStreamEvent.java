// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.streaming.events;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A named event with its attributes; the type says whether the SDK or the app raised it. */
public class SystemEventStreamEvent extends BaseStreamEvent {
    private final String name;
    private final Map<String, String> attributes;

    public SystemEventStreamEvent(long tick, String name, Map<String, String> attributes) {
        this(StreamEventType.SYSTEM_EVENT, tick, name, attributes);
    }

    public SystemEventStreamEvent(StreamEventType type, long tick, String name, Map<String, String> attributes) {
        super(type, tick);
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject json = getJsonObject();
        json.put("name", name);
        if (attributes != null) {
            json.put("attributes", new JSONObject(attributes));
        }
        return json.toString();
    }
}
