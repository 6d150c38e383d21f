package app.capture;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import pro.userx.ConfigFlags;
import pro.userx.streaming.events.BaseStreamEvent;
import pro.userx.streaming.events.StreamEventType;
import pro.userx.streaming.events.SystemEventStreamEvent;

/**
 * The session's event stream: each event is appended as one JSON line to events.json in the
 * session's folder (streams/sessionName under the storage directory, beside screens.bin).
 * Finalizing packs the folder into one archive under sessions/ for upload and starts a new stream.
 */
public class StreamingService {
    public static volatile String sessionName;
    public static final AtomicInteger eventCount = new AtomicInteger(0);
    private static final Object lock = new Object();

    /** How long a background stream stays open for more events before it is sent. */
    private static final long BACKGROUND_STREAM_MS = 5000L;

    public static File currentStreamDir() {
        if (sessionName == null) {
            sessionName = String.valueOf(System.currentTimeMillis());
            eventCount.set(0);
        }
        return new File(ConfigFlags.getStorageDir() + "/streams/" + sessionName);
    }

    public static void pushEvent(BaseStreamEvent event) {
        if (ConfigFlags.getStorageDir() == null || event == null) {
            return;
        }
        synchronized (lock) {
            try {
                File dir = currentStreamDir();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(new File(dir, "events.json"), true)) {
                    out.write((event.toJson() + "\n").getBytes(StandardCharsets.UTF_8));
                }
                eventCount.incrementAndGet();
            } catch (Exception e) {
                DebugLog.logThrowable("StreamingService", e);
            }
        }
    }

    public static void pushSystemEvent(String name, String key, String value) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(key, value);
        pushEvent(new SystemEventStreamEvent(SystemClock.elapsedRealtime(), name, attributes));
    }

    public static void pushCustomEvent(String name, String key, String value) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(key, value);
        pushEvent(new SystemEventStreamEvent(StreamEventType.CUSTOM_EVENT, SystemClock.elapsedRealtime(), name, attributes));
    }

    public static void pushLogEvent(String message) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("message", message);
        pushEvent(new SystemEventStreamEvent(StreamEventType.LOG, SystemClock.elapsedRealtime(), "LOG", attributes));
    }

    public static void pushClientParams(String name, String value) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(name, value);
        pushEvent(new SystemEventStreamEvent(StreamEventType.CLIENT_PARAMS, SystemClock.elapsedRealtime(), "CLIENT_PARAMS", attributes));
    }

    /** Drops the current stream and its screens; the next event starts a new one. */
    public static void deleteCurrentStream() {
        synchronized (lock) {
            if (sessionName != null && ConfigFlags.getStorageDir() != null) {
                deleteTree(new File(ConfigFlags.getStorageDir() + "/streams/" + sessionName));
            }
            sessionName = null;
            eventCount.set(0);
        }
    }

    /**
     * Packs the current stream into sessions/sessionName.zip and returns its path, or null when the
     * stream holds no events. triggerMode is written into the archive's meta entry.
     */
    public static String finalizeStream(Application application, boolean triggerMode) {
        synchronized (lock) {
            if (sessionName == null || eventCount.get() == 0 || ConfigFlags.getStorageDir() == null) {
                return null;
            }
            File dir = new File(ConfigFlags.getStorageDir() + "/streams/" + sessionName);
            File sessions = new File(ConfigFlags.getStorageDir() + "/sessions");
            sessions.mkdirs();
            File archive = new File(sessions, sessionName + ".zip");
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
                zip.putNextEntry(new ZipEntry("meta.json"));
                String meta = "{\"session\":\"" + sessionName + "\",\"sessionId\":\"" + SessionInfo.sessionId
                        + "\",\"versionCode\":" + AppInfo.getVersionCode(application) + ",\"triggerMode\":" + triggerMode + "}";
                zip.write(meta.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        zip.putNextEntry(new ZipEntry(file.getName()));
                        try (InputStream in = new FileInputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                zip.write(buffer, 0, read);
                            }
                        }
                        zip.closeEntry();
                    }
                }
            } catch (Exception e) {
                DebugLog.logThrowable("StreamingService", e);
                archive.delete();
                return null;
            }
            deleteTree(dir);
            sessionName = null;
            eventCount.set(0);
            return archive.getAbsolutePath();
        }
    }

    /**
     * Events written while no activity is shown go to a stream of their own, which is finalized
     * and sent a little later unless an activity has come up meanwhile.
     */
    public static void startBackgroundStream() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                UploadStatus.uploadTriggered.set(false);
                Activity activity = ActivityResolver.findActivity();
                Application application = SessionRecorder.getApplication();
                SessionRecorder recorder = SessionRecorder.instance;
                if (activity != null || application == null || recorder == null || recorder.apiService == null) {
                    return;
                }
                String path = finalizeStream(application, false);
                try {
                    recorder.apiService.uploadSession(path, false);
                } catch (Exception e) {
                    DebugLog.logThrowable("StreamingService", e);
                }
            }
        }, BACKGROUND_STREAM_MS);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
