package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskH
        implements DeviceInfoItem.Callback {
    public final TelephonyManager telephonyManager;
    public final int kind;

    /**
     * The orderIdString argument is stored as kind and chooses which call runs.
     */
    public TelephonyTaskH(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem item) {
        // kind 0 selects the first call. All other values, negative ones included, fall to
        // default.
        switch (this.kind) {
            case 0:
                DeviceInfoCollector.readSimOperatorName(this.telephonyManager, item);
                return;
            default:
                DeviceInfoCollector.readLine1Number(this.telephonyManager, item);
                return;
        }
    }
}
