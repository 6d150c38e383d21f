/*
 * Runs a scheduled job's task on its own thread. onStartJob stores the parameters and calls
 * handleJob, which reads the ACTION extra into a TaskAction. It then starts an ActionTask with the
 * extras copied into a Bundle. The task's callback calls jobFinished, which ends the job the
 * system treats as still running.
 */
package pro.userx.server.job;

import app.analytics.ActionTask;

import app.capture.DebugLog;
import app.capture.SessionCallback;
import app.capture.TaskAction;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Service receives task from system and executes it.
 */
@TargetApi(21)
public class ApiJobService extends JobService {

    private static final String TAG = "ApiJobService";

    /**
     * Parameters of the most recently started job.
     */
    private JobParameters jobParameters;

    /**
     * Static accessor to read the stored parameters.
     */
    public static JobParameters getJobParameters(ApiJobService service) {
        // This is the field onStartJob last set, so with overlapping jobs it holds only the newest
        // one's parameters.
        return service.jobParameters;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        DebugLog.logDebugInfo(TAG, "onStartJob");
        try {
            this.jobParameters = jobParameters;
            handleJob(jobParameters);
        } catch (Exception e) {
            DebugLog.logThrowable(TAG, e);
        }
        // True tells the system the work goes on on another thread, until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        DebugLog.logDebugInfo(TAG, "onStopJob");
        // False asks the system not to reschedule a job it stopped early.
        return false;
    }

    private void handleJob(final JobParameters jobParameters) {
        final PersistableBundle bundle = jobParameters.getExtras();
        final TaskAction action = TaskAction.valueOf(bundle.getString("ACTION"));
        DebugLog.logDebugInfo(TAG, "received job with id: " + jobParameters.getJobId() + " and action: " + action.name());

        // The PersistableBundle extras are copied into a plain Bundle, which is the type
        // ActionTask receives.
        new Thread(new ActionTask(action,
            getApplicationContext(),
            new Bundle(bundle),
            new SessionCallback() {
                @Override
                public void perform() {
                    DebugLog.logDebugInfo(TAG, "job task finished");
                    // False means the job is done and should not be rescheduled.
                    jobFinished(jobParameters, false);
                }
            }
        )).start();
    }
}
