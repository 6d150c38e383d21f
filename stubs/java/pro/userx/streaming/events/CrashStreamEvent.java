// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.streaming.events;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/** An uncaught exception: its message and stack trace, in the session it ended. */
public class CrashStreamEvent extends BaseStreamEvent {
    private final String message;
    private final String stackTrace;
    private final String sessionId;

    public CrashStreamEvent(String message, String stackTrace, String sessionId) {
        super(StreamEventType.CRASH, SystemClock.elapsedRealtime());
        this.message = message;
        this.stackTrace = stackTrace;
        this.sessionId = sessionId;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject json = getJsonObject();
        json.put("message", message);
        json.put("stackTrace", stackTrace);
        json.put("sessionId", sessionId);
        return json.toString();
    }
}
