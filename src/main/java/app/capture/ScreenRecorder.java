package app.capture;

import android.app.Activity;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import pro.userx.ScreenState;

/**
 * Captures the screen on a timer, getFps() times a second, on a thread of its own, while video
 * recording runs (started by onResumeRecording, ended by onPauseRecording) and an activity is
 * shown (onRecordStart / onRecordStop). Each frame waits for the main thread's frame timing.
 */
public class ScreenRecorder extends AbstractRecorder {
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> ticks;
    /** An activity is shown. */
    public volatile boolean shown = true;

    public ScreenRecorder(boolean watchSurfaces) {
        super(watchSurfaces);
    }

    @Override
    public void onRecordStart() {
        shown = true;
    }

    @Override
    public void onRecordStop() {
        shown = false;
    }

    @Override
    public synchronized void onResumeRecording() {
        if (ticks != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        long period = 1000L / getFps();
        ticks = executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                scheduleCapture(SystemClock.elapsedRealtime());
            }
        }, period, period, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void onPauseRecording() {
        if (ticks != null) {
            ticks.cancel(false);
            ticks = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Whether a frame is due at sysTime; the base recorder takes every tick. */
    protected boolean isCaptureDue(long sysTime) {
        return true;
    }

    protected boolean measuresFrames() {
        return true;
    }

    @Override
    public void scheduleCapture(long sysTime) {
        if (!shown || !isCaptureDue(sysTime)) {
            return;
        }
        pendingCaptureTime.set(sysTime);
        Activity activity = ActivityResolver.findActivity();
        if (activity == null) {
            return;
        }
        try {
            captureScreen(activity, measuresFrames());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            DebugLog.logThrowable("ScreenRecorder", e);
        }
    }

    /** The screen shown at sysTime, or null while no activity is shown. */
    @Override
    public ScreenState getStateAt(long sysTime) {
        if (!shown) {
            return null;
        }
        ScreenRecord screen = ScreenObserver.currentScreen;
        if (screen != null) {
            return new ScreenState(sysTime, screen.identifier);
        }
        Activity activity = ActivityResolver.findActivity();
        return activity == null ? null : new ScreenState(sysTime, activity.getClass().getName());
    }
}
