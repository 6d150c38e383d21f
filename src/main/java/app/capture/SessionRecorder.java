/*
 * Runs session capture for the SDK. The static initialize validates the API key and account state,
 * writes preference flags, and then starts tracking and video recording; config download, receiver
 * setup and clock sync are left to later or background work. Shared state lives in static atomics
 * and in the single instance: initialized gates most public calls, sessionState holds the policy
 * flags, and the event queue feeds a writer thread running EventTask. Tracking must start before
 * video, because startVideoRecording refuses unless startTracking has set armed. Trim-memory
 * callbacks reach onGoToBackground, which pauses capture, drops cached screen and map data, and
 * finalizes and uploads the stream.
 */
package app.capture;

import app.analytics.EventTask;
import app.json.JsonUtils;
import app.capture.ClockSync;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import pro.userx.ConfigFlags;
import pro.userx.QueuedEvent;
import pro.userx.QueuedEventType;
import pro.userx.server.model.request.ClientConfigsRequest;
import pro.userx.server.model.request.ClientParamsRequest;
import pro.userx.server.model.response.VideoQuality;

public final class SessionRecorder implements RecorderApi {
    public static SessionRecorder instance;
    /**
     * Set to true by startScreenRecording and to false by stopScreenRecording.
     */
    public static final AtomicBoolean recordingActive = new AtomicBoolean(false);
    // Atomic flag to track if UserX has been initialized
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Holds weak references to views; unregisterView prunes the given view and any reference
     * already cleared.
     */
    public static final Vector<WeakReference<View>> viewRefs = new Vector();
    public static WeakReference<Application> applicationRef;
    /**
     * Set by the manual stop and cleared by the manual start.
     */
    public final AtomicBoolean screenRecordingStopped = new AtomicBoolean(false);
    public final CallbackHandler lifecycleCallbacks;
    public final ClientConfig config;
    public SessionUploader apiService;
    public RecorderSelector recorderSelector;
    public Thread writerThread;
    /**
     * startTracking creates it with a capacity of 1000 and unregisterCallbacks sets it to null, so
     * enqueueTouch drops events while it is null.
     */
    public ArrayBlockingQueue eventQueue;
    // Session mode and permission flags
    public final RecordingPolicy sessionState;

    public SessionRecorder() {
        // Defaults are built only when no config exists yet, and an existing ClientConfig.current
        // is shared as it is. maxStorageBytes is 100 × 1024 × 1024 = 104,857,600 bytes.
        if (ClientConfig.current == null) {
            ClientConfig clientConfig = new ClientConfig();
            clientConfig.recordSessions = true;
            clientConfig.recordEvents = true;
            clientConfig.recordLogs = true;
            clientConfig.videoQuality = VideoQuality.LOW;
            clientConfig.maxStorageBytes = 100L * 1024 * 1024;
            clientConfig.lastUploadTime = 0L;
            clientConfig.manualStart = false;
            clientConfig.sessionDurationMs = -1L;
            clientConfig.autoUpload = false;
            clientConfig.allowSaveVideo = true;
            clientConfig.allowScreenRecording = true;
            clientConfig.triggerMode = false;
            clientConfig.manualMode = false;
            clientConfig.useScreenRecorder = false;
            clientConfig.allowTouches = true;
            ClientConfig.current = clientConfig;
        }
        this.config = ClientConfig.current;
        this.lifecycleCallbacks = new CallbackHandler();
        this.sessionState = new RecordingPolicy();
    }

    /**
     * Pauses the current recorder and discards it. It acts only after initialize, outside manual
     * session mode, and when the manual video record preference is on; isSent decides whether a
     * STOP system event is written to the stream.
     */
    public final void stopScreenRecording(boolean isSent) {
        DebugLog.logDebugInfo("UserX", "stopScreenRecording requested");
        // Manual video recording is not allowed in manual session mode
        if (sessionState.stopped.get()) {
            DebugLog.logDebugInfo("UserX", "Manual video recording not allowed in manual session mode");
            return;
        }
        // Ignore if recorder is not yet initialized
        if (!initialized.get()) {
            return;
        }
        // Ignore if no recorder instance exists
        if (instance == null) {
            return;
        }
        if (UserXPrefs.isManualVideoRecordEnabled()) {
            AbstractRecorder recorder = recorderSelector.getRecorder();
            recorder.onPauseRecording();
            // Clearing the cached recorder makes the selector read useScreenRecorder again on its
            // next use.
            recorderSelector.recorder = null;
            screenRecordingStopped.set(true);
            recordingActive.set(false);
            DebugLog.logDebugInfo("UserX", "stopScreenRecording applied");
            if (isSent) {
                StreamingService.pushSystemEvent("MANUAL_VIDEO_RECORDING", "action", "STOP");
            }
        }
    }

    /**
     * Unlike stop, this pushes the START event whenever the preference allows it, before
     * startVideoRecording runs; that call can still refuse if tracking isn't armed or video saving
     * is disallowed.
     */
    public final void startScreenRecording() {
        DebugLog.logDebugInfo("UserX", "startScreenRecording requested");
        // Manual video recording is not allowed in manual session mode
        if (sessionState.stopped.get()) {
            DebugLog.logDebugInfo("UserX", "Manual video recording not allowed in manual session mode");
            return;
        }
        // Ignore if recorder is not yet initialized
        if (!initialized.get()) {
            return;
        }
        // Ignore if no recorder instance exists
        if (instance == null) {
            return;
        }
        if (UserXPrefs.isManualVideoRecordEnabled()) {
            StreamingService.pushSystemEvent("MANUAL_VIDEO_RECORDING", "action", "START");
            DebugLog.logDebugInfo("UserX", "startScreenRecording applied");
            screenRecordingStopped.set(false);
            recordingActive.set(true);
            startVideoRecording();
        }
    }

    static {
        // Runs when the class loads, before any instance exists; any exception is printed and
        // ignored, so the class still loads.
        try {
            UserXPrefs.init(getApplication());
            ConfigFlags.init(getApplication());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns early and changes nothing on an empty or malformed key, an account still inside its
     * inactive period, or a repeat call. isManualMode sets sessionState.stopped and autoStart sets
     * sessionState.initialized.
     */
    public static void initialize(
            Application app,
            String apiKey,
            boolean isManualMode,
            boolean autoStart) {
        DebugLog.logInfo("Start initialization" + (isManualMode ? ", manual mode" : "") + (autoStart ? ", trigger mode" : ""));
        if(TextUtils.isEmpty(apiKey)){
            DebugLog.logError("ApiKey is empty");
            return;
        }
        // The key must have at least 36 characters, and the first 36 must form a hyphenated hex
        // UUID whose third group starts with 3 or 4. Anything after them is ignored, so a
        // 40-character key with a valid prefix passes.
        boolean match = apiKey.length() >= 36 && apiKey.substring(
                0, 36).matches("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[34][0-9a-fA-F]{3}-[89ab][0-9a-fA-F]{3}-[0-9a-fA-F]{12}");
        if(!match) {
            DebugLog.logInfo("ApiKey is not valid");
            return;
        }
        // The inactivity block applies only while the stored VERSION_CODE equals the running app
        // version, so an app update skips it. Example: ACCOUNT_INACTIVE_TIME of 3,600,000 ms with
        // a start time T blocks calls until T + 3,600,000 ms.
        if (UserXPrefs.instance.preferences.getLong("ACCOUNT_INACTIVE_TIME", 0L) > 0L && UserXPrefs.instance.preferences.getLong("VERSION_CODE", 0L) == AppInfo.getVersionCode(getApplication())) {
            long accountInactiveStartTs = UserXPrefs.instance.preferences.getLong("ACCOUNT_INACTIVE_START_TIME", 0L);
            if ((((long) UserXPrefs.instance.preferences.getLong("ACCOUNT_INACTIVE_TIME", 0L)) + accountInactiveStartTs) > System.currentTimeMillis()) {
                DebugLog.logError("The account is not active");
                return;
            }
        }
        // This check comes after the key and account checks, so those still run and log on a
        // repeat call.
        if (initialized.get()) {
            DebugLog.logError("UserX already initialized");
            return;
        }
        // Falls back to reflection when no Application is passed in.
        Application application = app == null ? findCurrentApplication() : app;
        SessionRecorder recorderApi = instance;
        recorderApi.apiService = new SessionUploader(application);
        recorderApi.recorderSelector = new RecorderSelector();
        // Set manual session mode flag
        recorderApi.sessionState.stopped.set(isManualMode);
        // commit() writes synchronously, so the flag is on disk before tracking starts.
        UserXPrefs.instance.preferences.edit().putBoolean("LAST_INIT_IN_MANUAL_MODE", isManualMode).commit();
        // Set trigger mode flag
        recorderApi.sessionState.initialized.set(autoStart);
        // From this point repeat calls are rejected and the guarded public methods start acting,
        // even if the start calls below refuse.
        initialized.set(true);
        // This compares against the version stored by the previous init, because VERSION_CODE is
        // overwritten just below. On the first init after an app update with auto-start enabled,
        // session recording and video saving are allowed again.
        if (ConfigFlags.isAutoStartEnabled() && UserXPrefs.instance.preferences.getLong("VERSION_CODE", 0L) != AppInfo.getVersionCode(getApplication())) {
            UserXPrefs.instance.preferences.edit().putBoolean("ALLOW_RECORD_SESSION", true).commit();
            UserXPrefs.instance.preferences.edit().putBoolean("ALLOW_SAVE_VIDEO", true).commit();
        }
        UserXPrefs.instance.preferences.edit().putLong("VERSION_CODE", AppInfo.getVersionCode(getApplication())).commit();
        // Runs after the auto-start branch, so a default for ALLOW_SAVE_VIDEO overrides the value
        // just forced to true.
        if (ConfigFlags.hasDefaultConfigs()) {
            DebugLog.logDebugInfo("UserX", "apply default configs");
            UserXPrefs.instance.preferences.edit().putBoolean("ALLOW_SAVE_VIDEO", ConfigFlags.isSaveVideoDefault()).commit();
            UserXPrefs.instance.preferences.edit().putBoolean("MANUAL_VIDEO_RECORD_ENABLED", ConfigFlags.isManualVideoDefault()).commit();
        }
        // The order matters: startVideoRecording checks the armed flag that startTracking sets, so
        // if tracking is refused, video is refused too.
        recorderApi.startTracking();
        recorderApi.startVideoRecording();

        application.registerComponentCallbacks(new TrimMemoryListener(recorderApi));

        // A Handler built with no arguments binds to the calling thread's Looper. downloadConfigs
        // therefore runs after initialize returns, and the caller must be on a looper thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public final void run() {
                SessionRecorder.instance.downloadConfigs();
            }
        });

        // Cached weakly so that getApplication can skip reflection; the pool tasks below read it
        // through getApplication.
        applicationRef = new WeakReference(application);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new TimeSyncTask(true));
        // Storing the key, cancelling all of the app's scheduled jobs and registering the battery
        // and connectivity receivers happen off the calling thread. Any exception there is only
        // logged, since initialize has already returned.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            public final void run() {
                try {
                    Context context = SessionRecorder.getApplication();
                    UserXPrefs.init(context);
                    UserXPrefs.instance.preferences.edit().putString("API_KEY", apiKey).commit();
                    JobScheduler scheduler = (JobScheduler) SessionRecorder.instance.apiService.context.getSystemService("jobscheduler");
                    scheduler.cancelAll();
                    IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                    context.registerReceiver(new BatteryReceiver(), filter);
                    IntentFilter networkFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                    context.registerReceiver(new NetworkChangeReceiver(), networkFilter);
                    DebugLog.logInfo("End initialization");
                    StreamingService.pushLogEvent("UserX.init end");
                } catch (Exception e) {
                    DebugLog.logThrowable("UserX", e);
                }
            }
        });
    }

    /**
     * Serializes a ClientConfigsRequest to JSON and schedules it as an upload job with ACTION
     * REQUEST_CONFIGS. With no context it logs and stops.
     */
    public final void downloadConfigs() {
        SessionUploader apiService = this.apiService;
        Context context = apiService.context;
        if (context == null) {
            StreamingService.pushLogEvent("DownloadConfigs: empty context");
            DebugLog.logDebugInfo("ApiService", "requested DownloadConfigs with empty context! Exit.");
            return;
        }
        StreamingService.pushLogEvent("DownloadConfigs: start");
        DebugLog.logDebugInfo("ApiService", "Initiated configs download");
        try {
            String requestData = JsonUtils.toJson(new ClientConfigsRequest(context));
            HashMap params = new HashMap();
            params.put("ACTION", "REQUEST_CONFIGS");
            params.put("REQUEST", requestData);
            // Scheduling failures go only to Logcat, while serialization failures reach the outer
            // catch and DebugLog.
            try {
                apiService.scheduleUploadJob(params, false, 1);
            } catch (Exception apiException) {
                Log.e("Unable to call api!", apiException.getMessage(), apiException);
            }
        } catch (Exception e) {
            DebugLog.logThrowable("ApiService", e);
        }
    }

    /**
     * Returns true and arms the session only when recording is allowed and, in manual session
     * mode, uploading is also set.
     */
    public final boolean startTracking() {
        // Return if session recording is not allowed by configuration
        if (sessionState.stopped.get() || !isRecordingAllowed()) {
            if (!isRecordingAllowed()) {
                DebugLog.logDebugInfo("UserX", "tracking session not allowed");
                return false;
            }
            // Since stopped is known to be true here, the condition reduces to !uploading, so in
            // manual session mode tracking goes on only once uploading is set. Example: stopped
            // true and uploading false give true, and the method returns false.
            if (!sessionState.stopped.get() || (!sessionState.stopped.get() || !sessionState.uploading.get())) {
                DebugLog.logDebugInfo("UserX", "tracking session not allowed");
                return false;
            }
        }
        // startVideoRecording checks this flag before it will start.
        sessionState.armed.set(true);
        if (eventQueue == null) {
            // With a capacity of 1000, enqueueTouch blocks once the queue is full.
            eventQueue = new ArrayBlockingQueue(1000);
        }
        // A new writer thread starts when none exists, or when the old one was interrupted by
        // unregisterCallbacks or has ended; it gets the existing queue or the one just created.
        if (writerThread == null || writerThread.isInterrupted() || !writerThread.isAlive()) {
            EventTask eventTask = new EventTask(eventQueue);
            writerThread = new Thread(eventTask);
            writerThread.start();
        }
        Application application = findCurrentApplication();
        // Unregistering first stops the callbacks being registered twice when tracking restarts.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        lifecycleCallbacks.stopped = false;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        Activity activity = ActivityResolver.findActivity();
        // An activity that resumed before registration produced no callback, so the current one is
        // passed to onActivityResumed unless tracking is already on.
        if (!lifecycleCallbacks.tracking && activity != null) {
            lifecycleCallbacks.onActivityResumed(activity);
        }
        boolean updateConfig = config.manualMode;
        lifecycleCallbacks.attachActivity(ActivityResolver.findActivity());
        // SessionConfig is rebuilt on each start from config.manualMode.
        SessionConfig sessionConfig = new SessionConfig(updateConfig);
        lifecycleCallbacks.sessionConfig = sessionConfig;
        DebugLog.logDebugInfo("UserX", "tracking session started");
        return true;
    }

    /**
     * ALLOW_RECORD_SESSION counts as true when absent, and any nonzero ACCOUNT_INACTIVE_TIME
     * denies recording. Example: allow true with inactive time 0 gives true, and allow true with
     * inactive time 5000 gives false.
     */
    public static boolean isRecordingAllowed() {
        if (!UserXPrefs.instance.preferences.getBoolean("ALLOW_RECORD_SESSION", true)) {
            return false;
        }
        if (UserXPrefs.instance.preferences.getLong("ACCOUNT_INACTIVE_TIME", 0L) == 0L) {
            return true;
        }
        return false;
    }

    // Before initialization the title is kept until a screen can be registered
    @Override
    public final void registerScreen(String name) {
        if (!initialized.get()) {
            DebugLog.logDebugInfo("UserX", "Screen registration holded, UserX not initialed or no valid activity. Title: " + name);
            ScreenObserver.pendingName = name;
            return;
        }
        ScreenObserver.setActivityScreen(name);
    }

    /**
     * Called from onTrimMemory. Below level 20 it only logs, and records the level if the stream
     * already has events.
     */
    public final void onGoToBackground(int trimLevel) {
        DebugLog.logDebugInfo("UserX", "onGoToBackground, memoryLevel: " + trimLevel);
        // Only a stream that already holds events is uploaded
        boolean markToUpload;
        // The event count is read before ON_TRIM_MEMORY is pushed, so that event alone cannot make
        // a stream uploadable.
        if (StreamingService.eventCount.get() > 0) {
            StreamingService.pushSystemEvent("ON_TRIM_MEMORY", "level", String.valueOf(trimLevel));
            markToUpload = true;
        } else {
            markToUpload = false;
        }
        Application application = getApplication();
        if (application != null && trimLevel >= 20) {
            // Passing false keeps the lifecycle callbacks registered: the recorder is paused and
            // the writer thread and queue are dropped, and a later startTracking recreates them.
            unregisterCallbacks(false);
            // Release cached references once the UI is hidden (TRIM_MEMORY_UI_HIDDEN and above)
            ScreenshotUtils.cachedPixelCopyBitmap = null;
            ScreenshotUtils.cachedMainBitmap = null;
            WebViewUtils.cachedRects.clear();
            MapUtils.lastSnapshot = null;
            MapUtils.lastOverlay = null;
            WindowState activityHolder = ActivityResolver.cached;
            if (activityHolder != null) {
                activityHolder.activity = null;
            }
            ScreenObserver.currentScreen = null;
            if (markToUpload) {
                // Posted to the calling thread's looper, so finalizing and uploading run after
                // this callback returns.
                new Handler().post(new Runnable() {
                    public final void run() {
                        DebugLog.logDebugInfo("UserX", "initiated data upload");
                        if (UserXPrefs.instance.preferences.getBoolean("NEED_TO_UPLOAD_APP_ICON", false)) {
                            SessionUploader uploader = SessionRecorder.instance.apiService;
                            try {
                                // This separate job, with no parameters, is scheduled only while
                                // NEED_TO_UPLOAD_APP_ICON is set.
                                uploader.scheduleUploadJob(null, false, 2);
                            } catch (Exception apiException) {
                                Log.e("Unable to call api!", apiException.getMessage(), apiException);
                            }
                        }
                        SessionUploader.shouldContinue.set(true);
                        DebugLog.logDebugInfo("ApiService", "setShouldContinue: true");
                        // Resetting uploadTriggered lets addClientParams start a new background
                        // stream after this upload.
                        UploadStatus.uploadTriggered.set(false);
                        SessionRecorder recorder = SessionRecorder.instance;
                        // In trigger mode a session is kept only if reported was set; otherwise
                        // the current stream is deleted before finalizing. finalizeStream also
                        // receives playSessions.
                        boolean playSessions = recorder.sessionState.isTriggerModeReady();
                        RecordingPolicy policy = recorder.sessionState;
                        if (playSessions) {
                            DebugLog.logDebugInfo("UserX", "is in trigger mode");
                            if (policy.reported.get()) {
                                DebugLog.logDebugInfo("UserX", "session marked to upload");
                            } else {
                                DebugLog.logDebugInfo("UserX", "not marked to upload, delete session and try to upload previous sessions");
                                StreamingService.deleteCurrentStream();
                            }
                        }
                        Context context = application;
                        String finalArchpath = StreamingService.finalizeStream((Application) context, playSessions);
                        // Cleared after finalizing, so the next session must be reported again to
                        // be kept.
                        policy.reported.set(false); // reset flag
                        try {
                            recorder.apiService.uploadSession(finalArchpath, false);
                        } catch (Exception e) {
                            DebugLog.logThrowable("UserX", e);
                        }
                    }
                });
            } else {
                DebugLog.logDebugInfo("UserX", "trimMemory with empty stream, upload session ignored");
                DebugLog.logDebugInfo("UserX", "trying to upload video only");
                try {
                    // With no stream path, uploadSession is asked to upload video only.
                    apiService.uploadSession(null, true);
                } catch (Exception e) {
                    DebugLog.logThrowable("UserX", e);
                }
            }
        }
    }

    // Resolves the application through the hidden ActivityThread API
    public static Application findCurrentApplication() {
        Application app = null;
        // Any failure, such as a missing class or method, is swallowed and leaves the result null.
        try {
            Class<?> ActivityThread = ReflectionUtils.findClass("android.app.ActivityThread");
            app = (Application) ActivityThread.getMethod("currentApplication").invoke((Object) null);
        } catch (Exception e) {

        }
        return app;

    }

    /**
     * Prefers the application stored by initialize and falls back to reflection before initialize
     * or after the reference is cleared.
     */
    public static Application getApplication() {
        if (applicationRef == null || applicationRef.get() == null) {
            return findCurrentApplication();
        }
        return applicationRef.get();
    }

    // Stores the GoogleMap instance together with its container id
    public final void setGoogleMap(int containerId, Object googleMap, long mapId) {
        // Return if recorder is not yet initialized
        if (!initialized.get()) {
            return;
        }
        // The fields are written before validation, so a rejected call still replaces containerId,
        // mapId and the map reference and leaves googleMapReady false.
        MapUtils.containerId = containerId;
        MapUtils.googleMap = googleMap == null ? null : new WeakReference(googleMap);
        MapUtils.mapId = mapId;
        MapUtils.googleMapReady = false;
        if (containerId <= -1 || MapUtils.googleMap == null || MapUtils.googleMap.get() == null) {
            DebugLog.logError("containerId is not valid or googleMap is null");
            return;
        }
        String name = MapUtils.googleMap.get().getClass().getName();
        // The class name must match exactly, so only an object whose runtime class is GoogleMap
        // itself is accepted.
        if (name.equals("com.google.android.gms.maps.GoogleMap")) {
            MapUtils.googleMapReady = true;
        } else {
            DebugLog.logError("googleMap must be of type GoogleMap");
        }
    }

    /**
     * Both arguments must pass. The fragment is checked with isInstance against SupportMapFragment
     * loaded by name, which is null when that class is absent; only then are the ready flag and
     * fragment reference set.
     */
    public final void setSupportMapFragment(Object supportMapFragment, Object googleMap) {
        // Return if recorder is not yet initialized
        if (!initialized.get()) {
            return;
        }
        MapUtils.googleMap = googleMap == null ? null : new WeakReference(googleMap);
        MapUtils.googleMapReady = false;
        if (supportMapFragment == null || MapUtils.googleMap == null || MapUtils.googleMap.get() == null) {
            DebugLog.logError("supportMapFragment is null or googleMap is null");
            return;
        }
        boolean googleMapValid = MapUtils.googleMap.get().getClass().getName().equals("com.google.android.gms.maps.GoogleMap");
        boolean supportFragmentValid = false;
        Class<?> SupportMapFragment = ReflectionUtils.findClass("com.google.android.gms.maps.SupportMapFragment");
        if (SupportMapFragment != null && SupportMapFragment.isInstance(supportMapFragment)) {
            supportFragmentValid = true;
        }
        if (googleMapValid && supportFragmentValid) {
            MapUtils.googleMapReady = true;
            MapUtils.supportMapFragment = new WeakReference(supportMapFragment);
        } else {
            DebugLog.logError("googleMap must be of type GoogleMap or supportMapFragment must be of type SupportMapFragment");
        }
    }

    /**
     * Reads the MapView's field named map by reflection, and marks the map ready only when that
     * value is non-null. A non-MapView argument keeps the previous map reference but clears the
     * ready flag, and mapId is stored in either case.
     */
    public final void setGoogleMapView(Object googleMapView, long mapId) {
        // Return if recorder is not yet initialized
        if (!initialized.get()) {
            return;
        }
        MapUtils.mapId = mapId;
        MapUtils.googleMapReady = false;
        Class<?> MapView = ReflectionUtils.findClass("com.google.android.gms.maps.MapView");
        if (MapView != null && MapView.isInstance(googleMapView)) {
            MapUtils.googleMap = new WeakReference(ReflectionUtils.getFieldValue(googleMapView, "map"));
            if (MapUtils.googleMap.get() != null) {
                MapUtils.googleMapReady = true;
                MapUtils.googleMapView = new WeakReference(googleMapView);
            }
        } else {
            DebugLog.logError("googleMapView must be of type MapView");
        }
    }

    /**
     * Unlike the Google map setters, this has no initialized check, and readiness is taken from
     * the caller instead of being worked out.
     */
    public final void setYandexMapView(Object yandexMapView, long mapId, boolean isReady) {
        Class<?> MapView = ReflectionUtils.findClass("com.yandex.mapkit.mapview.MapView");
        if (MapView != null && MapView.isInstance(yandexMapView)) {
            MapUtils.yandexMapId.set(mapId);
            MapUtils.yandexMapReady.set(isReady);
            MapUtils.yandexMapView = new WeakReference(yandexMapView);
        } else {
            DebugLog.logError("yandexMapView must be of type MapView");
        }
    }

    /**
     * With false it only pauses capture and stops the writer. With true it also ends tracking,
     * stops clock sync, removes the screenshot observer, cancels the session timer and unregisters
     * the lifecycle callbacks. It does nothing while no shared instance exists.
     */
    public static void unregisterCallbacks(boolean stopTracking) {
        DebugLog.logDebugInfo("UserX", "stopRecording requested");
        SessionRecorder recorderApi = instance;
        if (recorderApi == null) {
            return;
        }
        RecorderSelector selector = recorderApi.recorderSelector;
        AbstractRecorder recorder = selector.getRecorder();
        recorder.onPauseRecording();
        // Dropping the recorder makes the next getRecorder call build a new one.
        selector.recorder = null;
        // Interrupt and clear event queue
        Thread thread = recorderApi.writerThread;
        if (thread != null) {
            // The queue is cleared and set to null only when a writer thread exists; events still
            // waiting are discarded, not written.
            thread.interrupt();
            ArrayBlockingQueue queue = recorderApi.eventQueue;
            if (queue != null) {
                queue.clear();
                recorderApi.eventQueue = null;
            }
        }
        if (stopTracking) {
            CallbackHandler callbacks = recorderApi.lifecycleCallbacks;
            callbacks.tracking = false;
            callbacks.stopped = true;
            ClockSync.disableClockSynchronization();
            // remove screenshot change listener (if exists)
            try {
                ScreenshotWatcher watcher = callbacks.screenshotWatcher;
                if (watcher != null) {
                    ScreenshotObserver observer = watcher.observer;
                    watcher.resolver.unregisterContentObserver(observer);
                    callbacks.screenshotWatcher = null;
                }
            } catch (Throwable t) {
                DebugLog.logDebugError("UserXActivityLifecycleCallbacks",
                        "Unable to unregister screenshot watcher! " + t.getMessage());
            }
            callbacks.resetState();
            SessionTimer sessionTimer = SessionTimer.getInstance();
            TimerTask timerTask = sessionTimer.timerTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
            Timer timer = sessionTimer.timer;
            if (timer != null) {
                timer.cancel();
            }
            callbacks.attachActivity(ActivityResolver.findActivity());
            Application currentApp = findCurrentApplication();
            // findCurrentApplication can return null, so it is checked before use.
            if (currentApp != null) {
                currentApp.unregisterActivityLifecycleCallbacks(callbacks);
            }
        }
    }

    /**
     * Requires armed from startTracking, then applies the same policy as startTracking: recording
     * must be allowed and, in manual session mode, uploading must be set. Video saving must also
     * be allowed, and each outcome is logged as one message.
     */
    public final void startVideoRecording() {
        String message = null;
        // Return if session recording not allowed
        if (!sessionState.armed.get()) {
            message = "Unable to start video recording without session recording!";
        } else if (!sessionState.stopped.get() && isRecordingAllowed() || isRecordingAllowed() &&
                sessionState.stopped.get() && (sessionState.stopped.get() && sessionState.uploading.get())) {
            if (RecordingPolicy.isVideoSaveAllowed()) {
                AbstractRecorder recorder = recorderSelector.getRecorder();
                recorder.onResumeRecording();
                message = "video recording started";
            } else {
                message = "video recording not allowed: allowScreenRecording is false";
            }
        } else {
            message = "video recording not allowed: session recording not allowed or manual start event not accepted";
        }
        DebugLog.logDebugInfo("UserX", message);
    }

    /**
     * Does nothing while the queue is null; otherwise put blocks the caller until the writer
     * thread frees room in the 1000-slot queue.
     */
    public final void enqueueTouch(ScreenInfo2 screenInfo, NativeViewInfo nativeViewInfo, EventType eventType) throws InterruptedException {
        if (eventQueue != null) {
            eventQueue.put(new QueuedEvent(QueuedEventType.TOUCH, eventType, screenInfo, nativeViewInfo));
        }
    }

    public final void unregisterView(View view) {
        // Return if recorder is not yet initialized
        if (!initialized.get()) {
            return;
        }
        // One pass removes every entry for this view, compared by identity, along with every
        // reference already cleared.
        Iterator viewsIterator = viewRefs.iterator();
        while (viewsIterator.hasNext()) {
            View mView = (View) ((WeakReference) viewsIterator.next()).get();
            if (mView == null || mView == view) {
                viewsIterator.remove();
            }
        }
    }

    /**
     * Does nothing when recording is disallowed. The params are pushed in both cases, and outside
     * an initialized session with a found activity, the first such call also starts a background
     * stream.
     */
    public static void addClientParams(ClientParamsRequest config) {
        if(!isRecordingAllowed()) {
            DebugLog.logDebugInfo("UserX", "addClientParams not allowed!");
            return;
        }
        DebugLog.logDebugInfo("UserX", "addClientParams: " + config.getFirstArg());
        Activity activity = ActivityResolver.findActivity();
        if (initialized.get() && activity != null) {
            StreamingService.pushClientParams(config.getFirstArg(), config.getSecondArg());
            return;
        }
        DebugLog.logDebugInfo("UserEventsService", "write background event (firstArg: " + config.getFirstArg() + ")");
        StreamingService.pushClientParams(config.getFirstArg(), config.getSecondArg());
        // The background stream is started only once for events written outside an active session
        if (!UploadStatus.uploadTriggered.get()) {
            UploadStatus.uploadTriggered.set(true);
            StreamingService.startBackgroundStream();
        }
    }

    /**
     * Loading this holder creates the shared recorder and installs CrashHandler as the default
     * uncaught exception handler.
     */
    public static final class SingletonHolder {
        public static final SessionRecorder instance;

        static {
            SessionRecorder.instance = new SessionRecorder();
            // Keep the previous default handler before installing the crash handler
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            SessionInfo.defaultHandler = defaultHandler;
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
            instance = SessionRecorder.instance;
        }
    }
}
