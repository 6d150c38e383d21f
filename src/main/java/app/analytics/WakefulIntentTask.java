/*
 * Runnable run after an upload request is handled. It tries to stop the host service for its start
 * id, and only when that stop succeeds does it log and complete the wakeful intent.
 */
package app.analytics;

import android.content.Intent;

public final class WakefulIntentTask implements Runnable {
    public final AnalyticsHelper host;
    public final Intent intent;
    public final Logger2 logger;
    public final int startId;

    public WakefulIntentTask(AnalyticsHelper analyticsHelper, int startId, Logger2 logger, Intent intent) {
        this.host = analyticsHelper;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsHelper analyticsHelper = this.host;
        // The helper's context must implement ServiceCallbacks, or this cast throws
        // ClassCastException.
        ServiceCallbacks callbacks = (ServiceCallbacks) analyticsHelper.context;
        // stopSelfResult returns false when a newer start id is pending, so the intent is
        // completed only for the most recent request.
        if (callbacks.stopSelfResult(this.startId)) {
            this.logger.notices.logWithArg(this.startId, "Local AppMeasurementService processed last upload request. StartId");
            analyticsHelper.getLogger().notices.info("Completed wakeful intent.");
            callbacks.completeWakefulIntent(this.intent);
        }
    }
}
