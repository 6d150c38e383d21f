package app.callbacks2;

import android.telephony.TelephonyManager;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Passes the TelephonyManager from construction together with the item. kind chooses one of three
 * calls.
 */
public final class TelephonyStateRouter
        implements DeviceInfoItem.Callback {
    public final int kind;

    public TelephonyStateRouter(TelephonyManager telephonyManager, int kind) {
        this.kind = kind;
        this.telephony = telephonyManager;
    }

    @Override
    public final void onCollect(DeviceInfoItem deviceInfoItem) {
        switch (this.kind) {
            case 0: {
                DeviceInfoCollector.readDeviceId(this.telephony, deviceInfoItem);
                return;
            }
            case 1: {
                DeviceInfoCollector.readVoiceMailAlphaTag(this.telephony, deviceInfoItem);
                return;
            }
            // Kind 2 lands here, as does any other unmatched kind.
            default:
                DeviceInfoCollector.readNetworkCountryIso(this.telephony, deviceInfoItem);
        }
    }

    public final TelephonyManager telephony;
}
