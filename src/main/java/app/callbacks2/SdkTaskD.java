/*
 * Implements the b_2.a_2 callback by handing each item, along with the stored a_2 instance, to one
 * static a_2 method selected by kind.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskD
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskD(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 2 map to their own targets; every other value reaches a_2.d0.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.B(this.sdkManager, item);
                return;
            case 1:
                a_2.w0(this.sdkManager, item);
                return;
            case 2:
                a_2.k(this.sdkManager, item);
                return;
            default:
                a_2.d0(this.sdkManager, item);
                return;
        }
    }
}
