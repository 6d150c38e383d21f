package app.callbacks2;

import android.telephony.TelephonyManager;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Hands the TelephonyManager given at construction to one of three calls chosen by kind.
 */
public final class TelephonyCallRouter
        implements DeviceInfoItem.Callback {
    public final int kind;

    public TelephonyCallRouter(TelephonyManager telephonyManager, int kind) {
        this.kind = kind;
        this.telephony = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem deviceInfoItem) {
        switch (this.kind) {
            case 0: {
                DeviceInfoCollector.readNetworkType(this.telephony, deviceInfoItem);
                return;
            }
            case 1: {
                DeviceInfoCollector.readSimOperator(this.telephony, deviceInfoItem);
                return;
            }
            // Kind 2 lands here, as does every unmatched kind.
            default:
                DeviceInfoCollector.readGroupIdLevel1(this.telephony, deviceInfoItem);
        }
    }

    public final TelephonyManager telephony;
}
