package app.capture;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import pro.userx.server.job.ApiJobService;

/**
 * Hands the recorder's server calls to the system as jobs run by ApiJobService: the configuration
 * request (kind 1), the app icon (kind 2) and the finished sessions (kind 3).
 */
public final class SessionUploader {
    /** Whether the session upload may go on to the next stored session. */
    public static final AtomicBoolean shouldContinue = new AtomicBoolean(false);

    public final Context context;

    public SessionUploader(Application application) {
        this.context = application;
    }

    /**
     * params become the job's extras; a job of the same kind still waiting is replaced.
     * unmeteredOnly waits for a network that is not metered.
     */
    public void scheduleUploadJob(HashMap params, boolean unmeteredOnly, int kind) throws Exception {
        PersistableBundle extras = new PersistableBundle();
        if (params != null) {
            for (Object entry : params.entrySet()) {
                Map.Entry param = (Map.Entry) entry;
                extras.putString(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
            }
        }
        if (!extras.containsKey("ACTION")) {
            extras.putString("ACTION", (kind == 1 ? TaskAction.REQUEST_CONFIGS : kind == 2 ? TaskAction.UPLOAD_APP_ICON : TaskAction.UPLOAD_SESSION).name());
        }
        JobInfo job = new JobInfo.Builder(kind, new ComponentName(context, ApiJobService.class))
                .setExtras(extras)
                .setRequiredNetworkType(unmeteredOnly ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler.schedule(job) != JobScheduler.RESULT_SUCCESS) {
            throw new IllegalStateException("job of kind " + kind + " not scheduled");
        }
    }

    /**
     * Sends the archive at path, then every other finished session still stored. With no path
     * only the stored ones are sent; videoOnly waits for a network that is not metered.
     */
    public void uploadSession(String path, boolean videoOnly) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        if (path != null) {
            params.put("PATH", path);
        }
        scheduleUploadJob(params, videoOnly, 3);
    }
}
