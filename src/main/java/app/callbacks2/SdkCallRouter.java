package app.callbacks2;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * kind is fixed at construction and selects one of six static calls. Each call receives the held
 * sdk and the item.
 */
public final class SdkCallRouter
        implements DeviceInfoItem.Callback {
    public final int kind;

    public SdkCallRouter(DeviceInfoCollector deviceInfoCollector, int kind) {
        this.kind = kind;
        this.sdk = deviceInfoCollector;
    }

    @Override
    public final void onCollect(DeviceInfoItem deviceInfoItem) {
        // Each kind is one of the collector's own readers (its lambdas a second time): the
        // collector keeps those readers private and registers its own, the minified names
        // don't say which reader each kind is, and nothing constructs this class.
        throw new UnsupportedOperationException("device-info reader " + this.kind + " is the collector's own");
    }

    public final DeviceInfoCollector sdk;
}
