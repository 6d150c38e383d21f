package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.capture.DebugLog;
import app.capture.RequestConfigsTask;
import app.capture.SessionCallback;
import app.capture.TaskAction;
import app.capture.UploadIconTask;
import app.capture.UploadSessionTask;

/**
 * Runs one background job of the session recorder, named by its action, with the job's extras,
 * and tells the callback when it has finished, whatever the outcome.
 */
public final class ActionTask implements Runnable {
    public final TaskAction action;
    public final Context context;
    public final Bundle extras;
    public final SessionCallback callback;

    public ActionTask(TaskAction action, Context context, Bundle extras, SessionCallback callback) {
        this.action = action;
        this.context = context;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            switch (action) {
                case REQUEST_CONFIGS:
                    new RequestConfigsTask(context).fetchConfigs(extras.getString("REQUEST"));
                    break;
                case UPLOAD_APP_ICON:
                    new UploadIconTask(context).uploadAppIcon();
                    break;
                case UPLOAD_SESSION:
                    new UploadSessionTask(context).uploadSession(extras.getString("PATH"));
                    break;
            }
        } catch (Exception e) {
            DebugLog.logThrowable("ActionTask", e);
        } finally {
            if (callback != null) {
                callback.perform();
            }
        }
    }
}
