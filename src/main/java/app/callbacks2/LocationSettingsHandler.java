package app.callbacks2;

import android.database.Cursor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import io.reactivex.rxjava3.functions.Action;
import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

/**
 * kind selects branches in a(), create() and run(). apply, onError and onSuccess behave the same
 * for every kind.
 */
public final class LocationSettingsHandler
        implements DeviceInfoItem.Callback, Action, ComponentFactory, OnSuccessListener {
    public final int kind;

    public LocationSettingsHandler(int kind) {
        this.kind = kind;
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String registerAndConcat(String prefix, String suffix, ConfigurableProvider provider, String key,
            String otherSuffix) {
        // Stores prefix+suffix under key and returns prefix+otherSuffix. For example, prefix "A",
        // suffix "x" and otherSuffix "y" store "Ax" and return "Ay".
        provider.addAlgorithm(key, prefix.concat(suffix));
        return prefix.concat(otherSuffix);
    }

    /**
     * Checks value for null, then returns the exception rather than throwing it, so the caller
     * does the throw.
     */
    public static KotlinNothingValueException nothingValue(Object value) {
        Intrinsics.checkNotNull(value);
        return new KotlinNothingValueException();
    }

    private final void ignore() {}

    @Override
    public final void onCollect(DeviceInfoItem arg) {
        switch (this.kind) {
            case 0: {
                DeviceInfoCollector.readTimeZone(arg);
                return;
            }
            default:
                DeviceInfoCollector.readAvailableLocalesCount(arg);
        }
    }

    // The event store's query step; the event-transport runtime keeps its query interface internal.
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Reads only the first column of the first row. An empty cursor yields null, not 0.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object create(ComponentContainer componentRequest) {
        // Kind 4 is the executor registrar's shared scheduled executor and the others the
        // user-agent publisher over every registered library version: Firebase keeps both
        // factories (and those constructors) to itself and registers them.
        throw new UnsupportedOperationException("Firebase registrar factories are library-internal");
    }

    public final void onError(Object obj) {
        Logger2.logError((Throwable) obj, "RxLocationSettings.ensure");
    }

    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final void run() {
        // Kind 3 does nothing. Kind 5 logs completion, and every other kind logs the disposal
        // message.
        switch (this.kind) {
            case 3:
                break;
            case 5:
                Logger2.log("completed");
                break;
            default:
                Logger2.log("mapStopScrollEvent disposed");
        }
    }
}
