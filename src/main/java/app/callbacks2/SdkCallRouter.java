/*
 * Holds one a_2 instance and a kind, and for each b_2 item calls one static a_2 method with both,
 * chosen by kind.
 */
package app.callbacks2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

public final class SdkCallRouter
        implements b_2.a_2 {
    public final int kind;

    public SdkCallRouter(a_2 deviceInfoCollector, int kind) {
        this.kind = kind;
        this.sdk = deviceInfoCollector;
    }

    @Override
    public final void a(b_2 deviceInfoItem) {
        // Kinds 0 to 4 map to one method each; any other value, including negatives, uses a_2.e0.
        switch (this.kind) {
            case 0: {
                a_2.O(this.sdk, deviceInfoItem);
                return;
            }
            case 1: {
                a_2.j0(this.sdk, deviceInfoItem);
                return;
            }
            case 2: {
                a_2.H(this.sdk, deviceInfoItem);
                return;
            }
            case 3: {
                a_2.t(this.sdk, deviceInfoItem);
                return;
            }
            case 4: {
                a_2.q(this.sdk, deviceInfoItem);
                return;
            }
            default:
                a_2.e0(this.sdk, deviceInfoItem);
        }
    }

    /**
     * Set once in the constructor and passed to every dispatch.
     */
    public final a_2 sdk;
}
