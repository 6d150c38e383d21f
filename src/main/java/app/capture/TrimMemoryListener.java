/*
 * Forwards the system's trim-memory level to onGoToBackground after setting the lifecycle
 * callbacks' trimmed flag. The configuration and low-memory callbacks do nothing; initialize
 * registers this listener on the application.
 */
package app.capture;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class TrimMemoryListener implements ComponentCallbacks2 {
    public final SessionRecorder sessionRecorder;

    public TrimMemoryListener(SessionRecorder sessionRecorder) {
        this.sessionRecorder = sessionRecorder;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int level) {
        SessionRecorder recorder = sessionRecorder;
        recorder.lifecycleCallbacks.trimmed = true;
        DebugLog.logDebugInfo("UserX", "onTrimMemory level: " + level);
        recorder.onGoToBackground(level);
    }
}
