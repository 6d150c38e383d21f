/*
 * Implements the b_2.a_2 callback by forwarding each item, together with the stored a_2 instance,
 * to the static a_2 method that kind names.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskH
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskH(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 3 have distinct targets. Kind 4 and all values outside 0 to 3 call a_2.y.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.R(this.sdkManager, item);
                return;
            case 1:
                a_2.c0(this.sdkManager, item);
                return;
            case 2:
                a_2.N(this.sdkManager, item);
                return;
            case 3:
                a_2.d(this.sdkManager, item);
                return;
            default:
                a_2.y(this.sdkManager, item);
                return;
        }
    }
}
