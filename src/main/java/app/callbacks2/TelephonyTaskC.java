package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskC
        implements DeviceInfoItem.Callback {
    public final TelephonyManager telephonyManager;
    public final int kind;

    /**
     * The parameter named orderIdString is stored as kind and only selects a branch.
     */
    public TelephonyTaskC(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem item) {
        // kind 0 takes the first call. Every other value, including negatives, takes the second.
        switch (this.kind) {
            case 0:
                DeviceInfoCollector.readPhoneType(this.telephonyManager, item);
                return;
            default:
                DeviceInfoCollector.readHasIccCard(this.telephonyManager, item);
                return;
        }
    }
}
