package app.job.alarm;

import N3.d_2;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evernote.android.job.patched.internal.v14.PlatformAlarmServiceExact;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class AlarmCanceller {

    public static final d_2 logger = new d_2("TransientBundleCompat", true);

    public static void cancelAlarm(Context context, int jobId, PendingIntent pendingIntent) {
        try {
            if (pendingIntent == null) {
                // Looks up an existing PendingIntent for jobId. FLAG_NO_CREATE yields null instead
                // of creating one, meaning there is nothing to cancel.
                Intent intent = PlatformAlarmServiceExact.b(context, jobId, null);
                pendingIntent = PendingIntent.getService(context, jobId, intent,
                                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
                if (pendingIntent == null) {
                    return;
                }
            }

            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            // Cancelling the PendingIntent as well makes a later FLAG_NO_CREATE lookup return
            // null.
            pendingIntent.cancel();
        } catch (Exception e) {
            logger.b(e);
        }
    }
}
