package app.callbacks2;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * Runs one of several collectors on the shared collector instance, chosen by {@code kind}.
 */
public final class SdkTaskL
        implements DeviceInfoItem.Callback {
    public final int kind;
    public final DeviceInfoCollector sdkManager;

    /**
     * One sdkManager serves every branch. kind chooses which call receives it.
     */
    public SdkTaskL(DeviceInfoCollector dSHelper, int k) {
        this.kind = k;
        this.sdkManager = dSHelper;
    }

    @Override
    public final void onCollect(DeviceInfoItem item) {
        // Each kind is one of the collector's own readers (its lambdas a second time): the
        // collector keeps those readers private and registers its own, the minified names
        // don't say which reader each kind is, and nothing constructs this class.
        throw new UnsupportedOperationException("device-info reader " + this.kind + " is the collector's own");
    }
}
