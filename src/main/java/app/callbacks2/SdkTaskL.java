/*
 * Implements the b_2.a_2 callback by handing each item, plus the a_2 instance given at
 * construction, to one static a_2 method selected by kind.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskL
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskL(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 3 each have a dedicated target. Kind 4 and all other values, negatives included,
     * call a_2.l0.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.L(this.sdkManager, item);
                return;
            case 1:
                a_2.a(this.sdkManager, item);
                return;
            case 2:
                a_2.h0(this.sdkManager, item);
                return;
            case 3:
                a_2.v0(this.sdkManager, item);
                return;
            default:
                a_2.l0(this.sdkManager, item);
                return;
        }
    }
}
