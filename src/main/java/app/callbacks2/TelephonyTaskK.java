package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskK
        implements DeviceInfoItem.Callback {
    public final TelephonyManager telephonyManager;
    public final int kind;

    /**
     * orderIdString is kept as kind and used only for branch selection.
     */
    public TelephonyTaskK(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem item) {
        // Only 0 is matched explicitly. All other kinds, negatives included, reach the default
        // call.
        switch (this.kind) {
            case 0:
                DeviceInfoCollector.readVoiceMailNumber(this.telephonyManager, item);
                return;
            default:
                DeviceInfoCollector.readNetworkOperator(this.telephonyManager, item);
                return;
        }
    }
}
