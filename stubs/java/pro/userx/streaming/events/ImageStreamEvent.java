// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.streaming.events;

import org.json.JSONException;
import org.json.JSONObject;

import pro.userx.server.model.request.ScreenOrientation;

/** A screenshot written to the session's screens.bin at this tick. */
public class ImageStreamEvent extends BaseStreamEvent {
    private final ScreenOrientation screenOrientation;

    public ImageStreamEvent(long tick, ScreenOrientation screenOrientation) {
        super(StreamEventType.IMAGE, tick);
        this.screenOrientation = screenOrientation;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject json = getJsonObject();
        json.put("screenOrientation", screenOrientation == null ? null : screenOrientation.name());
        return json.toString();
    }
}
