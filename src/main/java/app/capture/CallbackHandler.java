package app.capture;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import pro.userx.streaming.events.ActivityStreamEvent;

/**
 * Follows the app's activities while a session is tracked: records each activity step in the
 * stream, hands the resumed activity to the screen finder, wraps its window to follow touches,
 * starts and stops the recorder with the activity shown, and records the user's screenshots.
 */
public final class CallbackHandler implements Application.ActivityLifecycleCallbacks, ScreenshotCallback {
    /** An activity of the app is resumed and followed. */
    public boolean tracking;
    /** Tracking was stopped; callbacks that still arrive are ignored. */
    public boolean stopped;
    public ScreenshotWatcher screenshotWatcher;
    /** The app went to the background and the recorder was stopped; the next resume restarts it. */
    public boolean trimmed;
    /** When the last activity was paused (System.currentTimeMillis()), 0 when none is. */
    public long activityPauseTime;
    public SessionConfig sessionConfig;

    /**
     * Takes the activity as the foreground one, so the screen finder does not need to look for
     * it; null leaves the finder to search.
     */
    public final void attachActivity(Activity activity) {
        if (activity != null) {
            ActivityResolver.cached = new WindowState(System.currentTimeMillis(), null, activity, activity.toString(), true);
        }
    }

    /** Forgets the followed activity and its touches. */
    public final void resetState() {
        tracking = false;
        ActivityResolver.previous = ActivityResolver.cached;
        ActivityResolver.cached = null;
        GestureWindowCallback.instance = null;
    }

    private static void record(Activity activity, ActivityPhase phase) {
        StreamingService.pushEvent(new ActivityStreamEvent(SystemClock.elapsedRealtime(), activity.getClass().getName(), phase));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!stopped) {
            record(activity, ActivityPhase.CREATED);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!stopped) {
            record(activity, ActivityPhase.STARTED);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (stopped) {
            return;
        }
        tracking = true;
        activityPauseTime = 0L;
        attachActivity(activity);
        ActivityResolver.activityName = activity.getClass().getName();
        record(activity, ActivityPhase.RESUMED);
        GestureWindowCallback.install(activity.getWindow());
        if (screenshotWatcher == null) {
            screenshotWatcher = new ScreenshotWatcher(activity.getContentResolver(), this);
        }
        SessionRecorder recorder = SessionRecorder.instance;
        if (trimmed && recorder != null && SessionRecorder.initialized.get()) {
            trimmed = false;
            recorder.startTracking();
            recorder.startVideoRecording();
        }
        if (recorder != null && recorder.recorderSelector != null) {
            recorder.recorderSelector.getRecorder().onRecordStart();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (stopped) {
            return;
        }
        tracking = false;
        activityPauseTime = System.currentTimeMillis();
        record(activity, ActivityPhase.PAUSED);
        SessionRecorder recorder = SessionRecorder.instance;
        if (recorder != null && recorder.recorderSelector != null) {
            recorder.recorderSelector.getRecorder().onRecordStop();
        }
        ActivityResolver.previous = ActivityResolver.cached;
        ActivityResolver.cached = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!stopped) {
            record(activity, ActivityPhase.STOPPED);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (!stopped) {
            record(activity, ActivityPhase.DESTROYED);
        }
    }

    @Override
    public void onScreenshotTaken(Uri uri) {
        StreamingService.pushSystemEvent("SCREENSHOT_TAKEN", "uri", uri.toString());
    }
}
