package app.callbacks2;

import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Function;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * a() picks its call by kind. apply and onActivityResult behave the same for every kind.
 */
public final class RouteResponseMapper
        implements DeviceInfoItem.Callback, ActivityResultCallback, Function {
    public final int kind;

    public RouteResponseMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The three ints are summed with overflow wraparound before the rotation.
     */
    public static int ripemd320SumStep(int first, int second, int third, int amount, int addend) {
        return Integer.rotateLeft(first + second + third, amount) + addend;
    }

    public static String withNumber(long number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    @Override
    public final void onCollect(DeviceInfoItem arg) {
        switch (this.kind) {
            case 0: {
                DeviceInfoCollector.readOsName(arg);
                return;
            }
            case 1: {
                DeviceInfoCollector.readCodename(arg);
                return;
            }
            default:
                DeviceInfoCollector.readPreviewSdkInt(arg);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // A Firebase data-collection event re-wrapped as another library-internal event type,
        // which the library does not expose; nothing registers this mapper.
        throw new UnsupportedOperationException("Firebase state-change event is library-internal");
    }

    @Override
    public final void onActivityResult(Object result) {
    }
}
