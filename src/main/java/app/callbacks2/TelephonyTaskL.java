/*
 * Implements the b_2.a_2 callback by sending each item, together with the TelephonyManager from
 * the constructor, to one of two static a_2 methods picked by kind.
 */
package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskL
        implements b_2.a_2 {
    public final TelephonyManager telephonyManager;
    public final int kind;

    public TelephonyTaskL(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Kind 0 alone selects a_2.b. Any other value, including 1 and negatives, calls a_2.j.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.b(this.telephonyManager, item);
                return;
            default:
                a_2.j(this.telephonyManager, item);
                return;
        }
    }
}
