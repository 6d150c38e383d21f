/*
 * Runs an alarm-triggered task off the main thread. onStartCommand records the start id, and
 * handleAlarm turns the ACTION extra into a TaskAction. It then starts a new thread running an
 * ActionTask, whose callback stops the service for that start id when the task finishes.
 */
package pro.userx.server.alarm;

import app.analytics.ActionTask;

import app.capture.DebugLog;
import app.capture.SessionCallback;
import app.capture.TaskAction;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Service receives alarm task from system and executes it.
 */
public class ApiAlarmService extends Service {

    private static final String TAG = "ApiAlarmService";

    /**
     * Start id of the alarm that onStartCommand is handing to handleAlarm.
     */
    private int startId;

    private void handleAlarm(final Bundle alarmExtras) {
        // The field is copied into a local so that the callback stops this start. A later
        // onStartCommand may overwrite the field before the task ends.
        final int startId = this.startId;
        // A missing or unknown ACTION throws here, before any thread starts, and onStartCommand
        // catches and logs it.
        final TaskAction action = TaskAction.valueOf(alarmExtras.getString("ACTION"));
        DebugLog.logDebugInfo(TAG, "received alarm task with action: " + action.name());
        new Thread(new ActionTask(action,
            getApplicationContext(),
            alarmExtras,
            new SessionCallback() {
                @Override
                public void perform() {
                    DebugLog.logDebugInfo(TAG, "alarm task finished");
                    // Stops the service unless a later start is still pending.
                    stopSelf(startId);
                }
            }
        )).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        DebugLog.logDebugInfo(TAG, "onStartCommand");
        this.startId = startId;
        try {
            // A null intent makes getExtras throw; the exception is caught below, and no task
            // starts for this start id.
            handleAlarm(intent.getExtras());
        } catch (Exception e) {
            DebugLog.logThrowable(TAG, e);
        }
        // If the process dies before stopSelf, the system restarts the service and delivers the
        // same intent again.
        return START_REDELIVER_INTENT;
    }
}
