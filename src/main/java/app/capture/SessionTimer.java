package app.capture;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The timer that ends a session after its configured duration; cancelled when tracking stops.
 */
public final class SessionTimer {
    private static SessionTimer instance;

    public Timer timer;
    public TimerTask timerTask;

    public static synchronized SessionTimer getInstance() {
        if (instance == null) {
            instance = new SessionTimer();
        }
        return instance;
    }

    /**
     * Stops tracking once durationMs has passed; a duration of zero or less never ends it.
     */
    public synchronized void start(long durationMs) {
        if (durationMs <= 0) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("UserXSessionTimer", true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                SessionRecorder.unregisterCallbacks(true);
            }
        };
        timer.schedule(timerTask, durationMs);
    }
}
