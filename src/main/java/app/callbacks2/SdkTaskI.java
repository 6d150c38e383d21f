/*
 * Implements the b_2.a_2 callback by sending each received item, plus the a_2 instance from the
 * constructor, to one static a_2 method picked by kind.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskI
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskI(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 3 go to separate methods. All other values, negatives included, fall to a_2.b.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.u(this.sdkManager, item);
                return;
            case 1:
                a_2.m0(this.sdkManager, item);
                return;
            case 2:
                a_2.z(this.sdkManager, item);
                return;
            case 3:
                a_2.Z(this.sdkManager, item);
                return;
            default:
                a_2.b(this.sdkManager, item);
                return;
        }
    }
}
