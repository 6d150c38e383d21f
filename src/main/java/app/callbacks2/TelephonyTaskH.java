/*
 * Implements the b_2.a_2 callback by routing each item, with the TelephonyManager given at
 * construction, to one of two static a_2 methods selected by kind.
 */
package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskH
        implements b_2.a_2 {
    public final TelephonyManager telephonyManager;
    public final int kind;

    public TelephonyTaskH(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Kind 0 alone calls a_2.p. Kind 1 and all remaining values, negatives too, call a_2.e.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.p(this.telephonyManager, item);
                return;
            default:
                a_2.e(this.telephonyManager, item);
                return;
        }
    }
}
