/*
 * Holds a TelephonyManager and a kind, and for each b_2 item calls one static a_2 method with
 * both, chosen by kind.
 */
package app.callbacks2;

import android.telephony.TelephonyManager;
import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

public final class TelephonyStateRouter
        implements b_2.a_2 {
    public final int kind;

    public TelephonyStateRouter(TelephonyManager telephonyManager, int kind) {
        this.kind = kind;
        this.telephony = telephonyManager;
    }

    @Override
    public final void a(b_2 deviceInfoItem) {
        // Kinds 0 and 1 map to one method each; any other value uses a_2.h.
        switch (this.kind) {
            case 0: {
                a_2.a(this.telephony, deviceInfoItem);
                return;
            }
            case 1: {
                a_2.s(this.telephony, deviceInfoItem);
                return;
            }
            default:
                a_2.h(this.telephony, deviceInfoItem);
        }
    }

    /**
     * Set once in the constructor and used on every call.
     */
    public final TelephonyManager telephony;
}
