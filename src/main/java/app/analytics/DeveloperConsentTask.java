/*
 * Runs consent handling for a measurement service. When the configured app id is missing, it
 * forwards the saved bundle and timestamp to the service's handleEvent with a zero middle
 * argument. Otherwise it only logs that developer consent applies.
 */
package app.analytics;

import android.os.Bundle;
import android.text.TextUtils;

public final class DeveloperConsentTask implements Runnable {
    public final MeasurementService owner;
    public final Bundle params;
    public final long timestamp;

    public DeveloperConsentTask(MeasurementService measurementService, Bundle bundle, long timestamp) {
        this.owner = measurementService;
        this.params = bundle;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementService measurementService = this.owner;
        // TextUtils.isEmpty counts both null and "" as missing, so either one takes the
        // handleEvent path.
        if (TextUtils.isEmpty(measurementService.manager.getConfig().getAppId())) {
            measurementService.handleEvent(this.params, 0, this.timestamp);
            return;
        }
        Logger2 logger = measurementService.manager.logger;
        MeasurementManager.requireLogger(logger);
        logger.log.info("Using developer consent only; google app id found");
    }
}
