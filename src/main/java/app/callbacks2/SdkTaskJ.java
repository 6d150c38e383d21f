/*
 * Implements the b_2.a_2 callback by passing each item, along with the a_2 instance fixed at
 * construction, to a static a_2 method chosen by kind.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskJ
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskJ(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 3 select distinct targets. Kind 4, negatives and anything larger reach a_2.V.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.Q(this.sdkManager, item);
                return;
            case 1:
                a_2.Y(this.sdkManager, item);
                return;
            case 2:
                a_2.G(this.sdkManager, item);
                return;
            case 3:
                a_2.a0(this.sdkManager, item);
                return;
            default:
                a_2.V(this.sdkManager, item);
                return;
        }
    }
}
