package app.callbacks2;

import com.privatix.taxiritm.network.models.RoutePointDTO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import java.util.Objects;
import com.google.android.datatransport.Transformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import org.bouncycastle.crypto.CipherParameters;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * a() ignores kind. In apply, kind 1 encodes a MessagePayload and every other kind emits a
 * one-element stream.
 */
public final class RoutePointSerializer
        implements DeviceInfoItem.Callback, Transformer, Function {
    public final int kind;

    public RoutePointSerializer(int kind) {
        this.kind = kind;
    }

    /**
     * Plain int addition, so a large total wraps around instead of failing.
     */
    public static int sumOfFour(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static String appendValue(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String withClassName(CipherParameters parameters, String prefix) {
        return prefix.concat(parameters.getClass().getName());
    }

    @Override
    public final void onCollect(DeviceInfoItem arg) {
        DeviceInfoCollector.readOsVersion(arg);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1: {
                // FCM's encoding of its delivery-metrics payload: the library keeps the payload
                // type and its encoder internal, and nothing registers this kind.
                throw new UnsupportedOperationException("FCM metrics payload encoding is library-internal");
            }
            default: {
                RoutePointDTO dto = RoutePointDTO.UNKNOWN;
                // Throws with "item is null" if the UNKNOWN constant is null, so the stream never
                // holds a null element.
                Objects.requireNonNull(dto, "item is null");
                return new ObservableJust<>(dto);
            }
        }
    }
}
