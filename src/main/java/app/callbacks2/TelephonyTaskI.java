/*
 * Implements the b_2.a_2 callback by handing each item, plus the stored TelephonyManager, to one
 * of two static a_2 methods picked by kind.
 */
package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskI
        implements b_2.a_2 {
    public final TelephonyManager telephonyManager;
    public final int kind;

    public TelephonyTaskI(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Only 0 selects a_2.q. Every other value, including 1 and negatives, goes to a_2.f.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.q(this.telephonyManager, item);
                return;
            default:
                a_2.f(this.telephonyManager, item);
                return;
        }
    }
}
