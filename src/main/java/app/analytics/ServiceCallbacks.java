/*
 * Service hooks that background tasks call to stop the service for a start id, finish a job, or
 * complete a wakeful intent.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceCallbacks {
    void completeWakefulIntent(Intent intent);

    void finishJob(JobParameters jobParameters);

    boolean stopSelfResult(int startId);
}
