/*
 * Implements the b_2.a_2 callback by forwarding each item, together with the stored
 * TelephonyManager, to one of two static a_2 methods chosen by kind.
 */
package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskG
        implements b_2.a_2 {
    public final TelephonyManager telephonyManager;
    public final int kind;

    public TelephonyTaskG(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Only kind 0 reaches a_2.n. Any other value, negatives included, calls a_2.c.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.n(this.telephonyManager, item);
                return;
            default:
                a_2.c(this.telephonyManager, item);
                return;
        }
    }
}
