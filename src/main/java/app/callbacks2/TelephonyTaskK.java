/*
 * Implements the b_2.a_2 callback by forwarding each item, with the stored TelephonyManager, to
 * one of two static a_2 methods that kind selects.
 */
package app.callbacks2;

import android.telephony.TelephonyManager;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of two telephony collectors, chosen by {@code kind}.
 */
public final class TelephonyTaskK
        implements b_2.a_2 {
    public final TelephonyManager telephonyManager;
    public final int kind;

    public TelephonyTaskK(TelephonyManager telephonyManager, int orderIdString) {
        this.kind = orderIdString;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Only 0 calls a_2.t. All other values, negatives included, fall through to a_2.i.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.t(this.telephonyManager, item);
                return;
            default:
                a_2.i(this.telephonyManager, item);
                return;
        }
    }
}
