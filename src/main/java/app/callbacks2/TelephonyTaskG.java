package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskG
        implements DeviceInfoItem.Callback {
    public final TelephonyManager telephonyManager;
    public final int kind;

    /**
     * The value passed as orderIdString is the branch selector kept in kind.
     */
    public TelephonyTaskG(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem item) {
        // Only 0 is matched. Any other kind, including negatives, runs the default call.
        switch (this.kind) {
            case 0:
                DeviceInfoCollector.readSimCountryIso(this.telephonyManager, item);
                return;
            default:
                DeviceInfoCollector.readDeviceSoftwareVersion(this.telephonyManager, item);
                return;
        }
    }
}
