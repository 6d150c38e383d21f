/*
 * Implements the b_2.a_2 callback by passing each incoming item, with the a_2 instance fixed at
 * construction, to the static a_2 method that kind selects.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskE
        implements b_2.a_2 {
    public final int kind;
    public final a_2 sdkManager;

    public SdkTaskE(a_2 dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    /**
     * Kinds 0 to 3 each pick a distinct method. Kind 4, negatives and larger values all end at
     * a_2.T.
     */
    @Override
    public final void a(b_2 item) {
        switch (this.kind) {
            case 0:
                a_2.f(this.sdkManager, item);
                return;
            case 1:
                a_2.M(this.sdkManager, item);
                return;
            case 2:
                a_2.i0(this.sdkManager, item);
                return;
            case 3:
                a_2.W(this.sdkManager, item);
                return;
            default:
                a_2.T(this.sdkManager, item);
                return;
        }
    }
}
