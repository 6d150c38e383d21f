/*
 * Implements the b_2.a_2 callback by routing each received item, together with the a_2 instance
 * set at construction, to a static a_2 method chosen by kind.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskG
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskG(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 3 each select their own method. Every remaining value, negatives included, goes
     * to a_2.j.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.h(this.sdkManager, item);
                return;
            case 1:
                a_2.p0(this.sdkManager, item);
                return;
            case 2:
                a_2.m(this.sdkManager, item);
                return;
            case 3:
                a_2.u0(this.sdkManager, item);
                return;
            default:
                a_2.j(this.sdkManager, item);
                return;
        }
    }
}
