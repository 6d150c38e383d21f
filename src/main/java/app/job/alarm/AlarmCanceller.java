/*
 * Cancels an exact-alarm job. It uses the given PendingIntent, or looks up an existing one for the
 * job id without creating it, then cancels both the alarm and the intent, logging any exception.
 */
package app.job.alarm;

import com.evernote.android.job.util.JobCat;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evernote.android.job.v14.PlatformAlarmServiceExact;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class AlarmCanceller {

    public static final JobCat logger = new JobCat("TransientBundleCompat", true);

    public static void cancelAlarm(Context context, int jobId, PendingIntent pendingIntent) {
        try {
            if (pendingIntent == null) {
                Intent intent = PlatformAlarmServiceExact.createIntent(context, jobId, null);
                // FLAG_NO_CREATE makes getService return null instead of creating an intent when
                // none matches, so a job id with nothing scheduled ends at the return below.
                pendingIntent = PendingIntent.getService(context, jobId, intent,
                                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent == null) {
                    return;
                }
            }

            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            pendingIntent.cancel();
        } catch (Exception e) {
            logger.e(e);
        }
    }
}
