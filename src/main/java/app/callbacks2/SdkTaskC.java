/*
 * Implements the b_2.a_2 callback by passing each received item, together with the a_2 instance
 * given at construction, to one static method of a_2 chosen by kind.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskC
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskC(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 4 each have their own target. Kind 5, negatives and any larger value all reach
     * a_2.i.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.P(this.sdkManager, item);
                return;
            case 1:
                a_2.t0(this.sdkManager, item);
                return;
            case 2:
                a_2.C(this.sdkManager, item);
                return;
            case 3:
                a_2.K(this.sdkManager, item);
                return;
            case 4:
                a_2.f0(this.sdkManager, item);
                return;
            default:
                a_2.i(this.sdkManager, item);
                return;
        }
    }
}
