/*
 * Schedules one-off jobs through AlarmManager windows, overriding the job library's API 14 alarm
 * proxy for both the flex-support case and the inexact case. Each method turns the request's
 * relative start and end offsets into an absolute start (current wall-clock time plus the start
 * offset) and a window length (end minus start). It then logs the chosen offsets through the
 * inherited logger.
 */
package app.jobs.alarm;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build.VERSION_CODES;

import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobUtil;
import com.evernote.android.job.v14.JobProxy14;

/**
 * setWindow was added in API 19; the annotation marks that level and adds no runtime check.
 */
@TargetApi(VERSION_CODES.KITKAT)
public final class JobAlarmScheduler extends JobProxy14 {
    /**
     * Wall-clock window from now plus getStartMsSupportFlex(request) to now plus request.getIntervalMs(); with 60000 and 300000 it
     * opens in one minute and lasts 240000 ms.
     */
    @Override
    protected final void plantOneOffFlexSupport(JobRequest request, AlarmManager alarmManager, PendingIntent pendingIntent) {
        // setWindow takes a duration, not an end time, which is why the start offset is subtracted
        // from the interval rather than passed as is.
        alarmManager.setWindow(1, System.currentTimeMillis() + JobProxy.Common.getStartMsSupportFlex(request), request.getIntervalMs() - JobProxy.Common.getStartMsSupportFlex(request), pendingIntent);
        // Logs relative offsets and the flex as durations, not absolute wall-clock times.
        mCat.d("Scheduled repeating alarm (flex support), %s, start %s, end %s, flex %s", new Object[]{request, JobUtil.timeToString(JobProxy.Common.getStartMsSupportFlex(request)), JobUtil.timeToString(request.getIntervalMs()), JobUtil.timeToString(request.getFlexMs())});
    }

    /**
     * Same window shape, but it ends at getEndMs(request, false) and starts at getStartMs(request).
     */
    @Override
    protected final void plantOneOffInexact(JobRequest request, AlarmManager alarmManager, PendingIntent pendingIntent) {
        // With a start of 0 and an end of 60000, the alarm may fire anywhere within the next
        // minute.
        alarmManager.setWindow(1, System.currentTimeMillis() + JobProxy.Common.getStartMs(request), JobProxy.Common.getEndMs(request, false) - JobProxy.Common.getStartMs(request), pendingIntent);
        mCat.d("Schedule alarm, %s, start %s, end %s", new Object[]{request, JobUtil.timeToString(JobProxy.Common.getStartMs(request)), JobUtil.timeToString(JobProxy.Common.getEndMs(request, false))});
    }

    /**
     * Both arguments go unchanged to JobProxy14.
     */
    public JobAlarmScheduler(Context context, String str) {
        super(context, str);
    }
}
