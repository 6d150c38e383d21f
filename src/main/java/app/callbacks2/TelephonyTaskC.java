/*
 * Implements the b_2.a_2 callback by passing each item, with the TelephonyManager supplied at
 * construction, to one of two static a_2 methods picked by kind.
 */
package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskC
        implements b_2.a_2 {
    public final TelephonyManager telephonyManager;
    public final int kind;

    public TelephonyTaskC(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Only 0 selects a_2.m. Kind 1, negatives and every other value go to a_2.u.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.m(this.telephonyManager, item);
                return;
            default:
                a_2.u(this.telephonyManager, item);
                return;
        }
    }
}
