/*
 * On each scroll change, unless capture is suspended, asks the current recorder to capture a frame
 * 50 ms later on the uptime clock.
 */
package app.capture;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    @Override
    public final void onScrollChanged() {
        SessionRecorder sessionRecorder = SessionRecorder.instance;
        if (!sessionRecorder.config.captureSuspended) {
            sessionRecorder.recorderSelector.getRecorder().scheduleCapture(SystemClock.elapsedRealtime() + 50);
        }
    }
}
