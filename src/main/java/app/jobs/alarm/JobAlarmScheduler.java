package app.jobs.alarm;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build.VERSION_CODES;

import app.jobs.proxy.AlarmJobProxy;
import app.jobs.util.TimeFormatter;

import com.evernote.android.job.patched.internal.e_2;
import com.evernote.android.job.patched.internal.f_2;

@TargetApi(VERSION_CODES.KITKAT)
public final class JobAlarmScheduler extends AlarmJobProxy {
    /**
     * Wall-clock window from now plus h(request) to now plus request.a.g; with 60000 and 300000 it
     * opens in one minute and lasts 240000 ms.
     */
    @Override
    public final void scheduleFlexRepeating(f_2 request, AlarmManager alarmManager, PendingIntent pendingIntent) {
        alarmManager.setWindow(1, System.currentTimeMillis() + e_2.a_2.h(request), request.a.g - e_2.a_2.h(request), pendingIntent);
        logger.debug("Scheduled repeating alarm (flex support), %s, start %s, end %s, flex %s", new Object[]{request, TimeFormatter.format(e_2.a_2.h(request)), TimeFormatter.format(request.a.g), TimeFormatter.format(request.a.h)});
    }

    /**
     * Same window shape, but it ends at e(request, false) and starts at g(request).
     */
    @Override
    public final void scheduleExactAlarm(f_2 request, AlarmManager alarmManager, PendingIntent pendingIntent) {
        alarmManager.setWindow(1, System.currentTimeMillis() + e_2.a_2.g(request), e_2.a_2.e(request, false) - e_2.a_2.g(request), pendingIntent);
        logger.debug("Schedule alarm, %s, start %s, end %s", new Object[]{request, TimeFormatter.format(e_2.a_2.g(request)), TimeFormatter.format(e_2.a_2.e(request, false))});
    }

    public JobAlarmScheduler(Context context, String str) {
        super(context, str);
    }
}
