/*
 * A stream event of type ACTIVITY that pairs an id with an ActivityPhase. toJson adds them to the
 * type and tick fields built by the base class.
 */
package pro.userx.streaming.events;

import app.capture.ActivityPhase;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStreamEvent extends BaseStreamEvent {

    private final String id;
    private final ActivityPhase phase;


    public ActivityStreamEvent(long tick, String id, ActivityPhase phase) {
        super(StreamEventType.ACTIVITY, tick);
        this.id = id;
        this.phase = phase;
    }

    public String getId() {
        return id;
    }

    public ActivityPhase getPhase() {
        return phase;
    }

    public String toJson() throws JSONException {
        final JSONObject json = getJsonObject();
        // A null or empty id is left out of the JSON, not written as an empty string.
        if (!TextUtils.isEmpty(id)) {
            json.put("id", id);
        }
        // phase must be non-null; name() on null throws.
        json.put("phase", phase.name());

        return json.toString();
    }
}
