package pro.userx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.capture.NetworkChangeReceiver;
import app.capture.StreamingService;

import pro.userx.server.alarm.ApiAlarmService;
import pro.userx.server.job.ApiJobService;
import pro.userx.server.model.response.ClientConfigApiResponse;
import pro.userx.server.standin.RecordingServerStandIn;

/**
 * A running activity is recorded, packed when the app goes to the background and uploaded
 * to the stand-in server; a tap on a FLAG_SECURE window reaches the stream without its view's text.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRecordingTest {
    private static final String KEY = "0f8fad5b-d9cb-469f-a165-70867728950e";
    private static final int REQUEST_CONFIGS = 1;
    private static final int UPLOAD_SESSION = 3;

    private RecordingServerStandIn server;

    @After
    public void stopServer() {
        System.clearProperty(ConfigFlags.BASE_URL_SETTING);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void recordedSessionReachesTheServer() throws Exception {
        server = new RecordingServerStandIn();
        ClientConfigApiResponse.Data settings = new ClientConfigApiResponse.Data();
        settings.allowRecordSession = true;
        settings.allowSaveVideo = true;
        settings.fps = 5;
        server.accounts.put(KEY, settings);
        System.setProperty(ConfigFlags.BASE_URL_SETTING, server.baseUrl());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView label = new TextView(activity);
        label.setText("Order a taxi");
        activity.setContentView(label);
        UserX.init(KEY);
        // The configuration request is queued from the main looper only after init's background
        // part has cancelled the app's earlier jobs.
        Application application = RuntimeEnvironment.getApplication();
        waitFor(false, () -> shadowOf(application).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.broadcastReceiver instanceof NetworkChangeReceiver));
        ShadowLooper.idleMainLooper();

        runJob(REQUEST_CONFIGS);
        assertEquals(5, application.getSharedPreferences("userx", Context.MODE_PRIVATE).getInt("FPS", 0));

        // A tap on a secure window: its target's text must not enter the stream.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        tap(activity, 40, 120);

        // Frames are captured on the recorder's own thread; the main looper answers its probes.
        waitFor(true, () -> new File(ConfigFlags.getStorageDir() + "/streams/" + StreamingService.sessionName,
                "screens.bin").length() > 0);
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        ShadowLooper.idleMainLooper();

        runJob(UPLOAD_SESSION);
        Map<String, byte[]> sessions = server.sessions.get(KEY);
        assertNotNull("no session uploaded", sessions);
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream archive = new ZipInputStream(new ByteArrayInputStream(sessions.values().iterator().next()))) {
            for (ZipEntry entry; (entry = archive.getNextEntry()) != null; ) {
                entries.put(entry.getName(), new String(archive.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertTrue(entries.keySet().toString(), entries.containsKey("screens.bin"));
        String events = entries.get("events.json");
        assertTrue("no tap recorded", events.contains("TAP"));
        assertFalse("secure text recorded in clear", events.contains("Order a taxi"));
    }

    @Test
    public void alarmServiceStopsOnceItsTaskHasFinished() throws Exception {
        ApiAlarmService service = Robolectric.setupService(ApiAlarmService.class);
        service.onStartCommand(new Intent().putExtra("ACTION", "UPLOAD_SESSION"), 0, 1);
        waitFor(false, () -> shadowOf(service).isStoppedBySelf());
    }

    /** Runs the job the recorder queued, as the system would, and waits until it reports finished. */
    private static void runJob(int id) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobInfo job = shadowOf((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(id);
        assertNotNull("job " + id + " not queued", job);
        ApiJobService service = Robolectric.setupService(ApiJobService.class);
        JobParameters parameters = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, id), ClassParameter.from(android.os.PersistableBundle.class, job.getExtras()),
                ClassParameter.from(Bundle.class, Bundle.EMPTY), ClassParameter.from(android.content.ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(android.net.Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(android.net.Network.class, null));
        service.onStartJob(parameters);
        waitFor(true, () -> shadowOf(service).getIsJobFinished());
    }

    private static void tap(Activity activity, float x, float y) {
        Window.Callback callback = activity.getWindow().getCallback();
        long time = SystemClock.uptimeMillis();
        callback.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        callback.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void waitFor(boolean idleMainLooper, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (idleMainLooper) {
                ShadowLooper.idleMainLooper();
            }
            Thread.sleep(20);
        }
    }
}
