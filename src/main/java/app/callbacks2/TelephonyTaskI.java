package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskI
        implements DeviceInfoItem.Callback {
    public final TelephonyManager telephonyManager;
    public final int kind;

    /**
     * Despite its name, orderIdString is stored as the branch selector kind.
     */
    public TelephonyTaskI(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem item) {
        // Only kind 0 is matched. Every other value, including negatives, runs the default call.
        switch (this.kind) {
            case 0:
                DeviceInfoCollector.readSimSerialNumber(this.telephonyManager, item);
                return;
            default:
                DeviceInfoCollector.readMmsUaProfUrl(this.telephonyManager, item);
                return;
        }
    }
}
