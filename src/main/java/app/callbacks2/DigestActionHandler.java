package app.callbacks2;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import logging.Logger2;
import org.bouncycastle.asn1.ASN1Sequence;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * One class serves several callback interfaces. The kind fixed at construction picks the branch
 * each callback takes.
 */
public final class DigestActionHandler
        implements DeviceInfoItem.Callback, Consumer, Function {
    public final int kind;

    public DigestActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The int sum wraps on overflow before the rotation. The addend is added after it.
     */
    public static int ripemd320Step(int first, int second, int amount, int addend) {
        return Integer.rotateLeft(first + second, amount) + addend;
    }

    public static String appendMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String appendFlagAndChar(StringBuilder builder, boolean flag, char c) {
        builder.append(flag);
        builder.append(c);
        return builder.toString();
    }

    public static String appendSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    @Override
    public final void onCollect(DeviceInfoItem arg) {
        // Any kind other than 0 and 1 falls to the default branch, so an unexpected kind still
        // dispatches instead of failing.
        switch (this.kind) {
            case 0: {
                DeviceInfoCollector.readBrand(arg);
                return;
            }
            case 1: {
                DeviceInfoCollector.readSerial(arg);
                return;
            }
            default:
                DeviceInfoCollector.readUser(arg);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kind 4 drops the value without logging. Kind 5 logs with a prefix, and every other kind
        // logs without one. obj must be a Throwable or the cast throws ClassCastException.
        switch (this.kind) {
            case 4:
                break;
            case 5: {
                Logger2.logError((Throwable) obj, "startListenDrivers: ");
                return;
            }
            default:
                Logger2.logError((Throwable) obj);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // obj must be Firebase's data-collection change, or the cast throws.
        return new Event<>(DataCollectionDefaultChange.class, (DataCollectionDefaultChange) obj);
    }
}
