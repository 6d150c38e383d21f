/*
 * Implements the b_2.a_2 callback by passing each item, along with the TelephonyManager fixed at
 * construction, to one of two static a_2 methods chosen by kind.
 */
package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskJ
        implements b_2.a_2 {
    public final TelephonyManager telephonyManager;
    public final int kind;

    public TelephonyTaskJ(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Kind 0 alone reaches a_2.r. Kind 1, negatives and larger values all call a_2.g.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.r(this.telephonyManager, item);
                return;
            default:
                a_2.g(this.telephonyManager, item);
                return;
        }
    }
}
