// The UserX SDK's entry point (session recording, not served by any registry), written from the
// app's calls: it hands them to the SDK's recorder engine in app/capture. The recording server is
// the loopback stand-in named by ConfigFlags.BASE_URL_SETTING; unset, no request leaves the device.
package pro.userx;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import app.capture.SessionRecorder;
import app.capture.StreamingService;
import pro.userx.server.model.request.ClientParamsRequest;
import pro.userx.server.model.response.VideoQuality;
import pro.userx.streaming.events.StreamEventType;
import pro.userx.streaming.events.SystemEventStreamEvent;

public final class UserX {
    private UserX() {
    }

    /** Starts recording for the account of this API key; an invalid key leaves it off. */
    public static void init(String key) {
        // Loading the holder creates the recorder and installs its crash handler.
        if (SessionRecorder.SingletonHolder.instance != null) {
            SessionRecorder.initialize(SessionRecorder.findCurrentApplication(), key, false, false);
        }
    }

    public static void setUserId(String id) {
        SessionRecorder.addClientParams(new ClientParamsRequest("userId", id));
    }

    public static void setMediumVideoQuality() {
        SessionRecorder.SingletonHolder.instance.config.videoQuality = VideoQuality.MEDIUM;
    }

    /** Whether uncaught exceptions are recorded in the session. */
    public static void setCatchExceptions(boolean enabled) {
        SessionRecorder.SingletonHolder.instance.config.enabled = enabled;
    }

    /** Records an event of the app's own with its attributes, while a session may be recorded. */
    public static void addEvent(String name, Map<?, ?> attributes) {
        if (!SessionRecorder.initialized.get() || !SessionRecorder.isRecordingAllowed()) {
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        if (attributes != null) {
            for (Map.Entry<?, ?> entry : attributes.entrySet()) {
                values.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        StreamingService.pushEvent(new SystemEventStreamEvent(StreamEventType.CUSTOM_EVENT, SystemClock.elapsedRealtime(), name, values));
    }

    /** The app's map view, painted over its place in the captures. */
    public static void setYandexMap(Object mapView) {
        SessionRecorder.SingletonHolder.instance.setYandexMapView(mapView, 0L, true);
    }
}
