// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.streaming.events;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import pro.userx.server.model.request.DeviceScreenType;

/** The screen shown from now on: its class, title and kind, and whether the app named it. */
public class ScreenStreamEvent extends BaseStreamEvent {
    private final String className;
    private final String title;
    private final DeviceScreenType screenType;
    private final boolean manual;

    public ScreenStreamEvent(String className, String title, DeviceScreenType screenType, boolean manual) {
        super(StreamEventType.SCREEN, SystemClock.elapsedRealtime());
        this.className = className;
        this.title = title;
        this.screenType = screenType;
        this.manual = manual;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject json = getJsonObject();
        json.put("className", className);
        if (title != null) {
            json.put("title", title);
        }
        json.put("screenType", screenType == null ? null : screenType.name());
        json.put("manual", manual);
        return json.toString();
    }
}
