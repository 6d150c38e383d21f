package app.callbacks2;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Routes each item to one of five static calls chosen by kind. The held sdk reference is always
 * passed along with the item.
 */
public final class SdkStateRouter
        implements DeviceInfoItem.Callback {
    public final int kind;

    public SdkStateRouter(DeviceInfoCollector deviceInfoCollector, int kind) {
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
