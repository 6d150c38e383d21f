/*
 * Implements the b_2.a_2 callback by forwarding each item, plus the stored a_2 instance, to one
 * static a_2 method picked by kind.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskF
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskF(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 3 have dedicated targets. Any other kind, negatives included, is sent to a_2.y0.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.s0(this.sdkManager, item);
                return;
            case 1:
                a_2.c(this.sdkManager, item);
                return;
            case 2:
                a_2.D(this.sdkManager, item);
                return;
            case 3:
                a_2.U(this.sdkManager, item);
                return;
            default:
                a_2.y0(this.sdkManager, item);
                return;
        }
    }
}
