package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskJ
        implements DeviceInfoItem.Callback {
    public final TelephonyManager telephonyManager;
    public final int kind;

    /**
     * The argument named orderIdString becomes kind, which selects the call made.
     */
    public TelephonyTaskJ(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem item) {
        // kind 0 takes the first branch. Any other value, including negatives, takes the default.
        switch (this.kind) {
            case 0:
                DeviceInfoCollector.readSimState(this.telephonyManager, item);
                return;
            default:
                DeviceInfoCollector.readMmsUserAgent(this.telephonyManager, item);
                return;
        }
    }
}
