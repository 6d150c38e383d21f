package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskL
        implements DeviceInfoItem.Callback {
    public final TelephonyManager telephonyManager;
    public final int kind;

    /**
     * The value passed as orderIdString is stored as the branch selector kind.
     */
    public TelephonyTaskL(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem item) {
        // kind 0 runs the first call. Every other value, including negatives, runs the second.
        switch (this.kind) {
            case 0:
                DeviceInfoCollector.readSubscriberId(this.telephonyManager, item);
                return;
            default:
                DeviceInfoCollector.readNetworkOperatorName(this.telephonyManager, item);
                return;
        }
    }
}
