/*
 * Implements the b_2.a_2 callback by routing each received item, together with the stored a_2
 * instance, to the static a_2 method that kind picks.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskK
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskK(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 3 map to their own methods. Every value outside that range goes to a_2.I.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.n(this.sdkManager, item);
                return;
            case 1:
                a_2.r0(this.sdkManager, item);
                return;
            case 2:
                a_2.s(this.sdkManager, item);
                return;
            case 3:
                a_2.l(this.sdkManager, item);
                return;
            default:
                a_2.I(this.sdkManager, item);
                return;
        }
    }
}
