/*
 * Collects several small callbacks and arithmetic helpers in one final class that library
 * interfaces can point at. The RxJava Consumer side logs each Throwable it receives under the
 * ERROR tag. The Function side ignores its input and emits a Single of an empty drivers list. The
 * device-info callback hands each item to DeviceInfoCollector.readTags. The static float, string
 * and int helpers keep no state and do not depend on each other.
 */
package app.callbacks2;

import android.content.Context;
import android.util.JsonReader;

import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.reactivex.rxjava3.core.Single;

import logging.Logger2;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

import serialization.ReportJsonTransform;

public final class CallbackHub
        implements DeviceInfoItem.Callback, LibraryVersionComponent.VersionExtractor<Context>,
        ReportJsonTransform.ConfigSource, Function, Consumer {
    /**
     * Computes (f - f1) * f2 + f3 in float arithmetic; for example f=5, f1=2, f2=3, f3=1 gives 3 *
     * 3 + 1 = 10.
     */
    public static float subtractMultiplyAdd(float f, float f1, float f2, float f3) {
        return (f - f1) * f2 + f3;
    }

    public static int datastoreSizeSum(int i, int i1, int i2, int i3) {
        throw new UnsupportedOperationException("datastore's protobuf sizes are library-internal");
    }

    /**
     * A null argument becomes the text null through string concatenation, so ("a", null, "b")
     * gives anullb.
     */
    public static String concat(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    public static int measurementSizeSum(int i, int i1, int i2, int i3) {
        throw new UnsupportedOperationException("the measurement library's protobuf sizes are library-internal");
    }

    public static int tinkSizeSum(int i, int i1, int i2, int i3) {
        throw new UnsupportedOperationException("Tink's protobuf sizes are library-internal");
    }

    /**
     * Adds the first three values with int wraparound, then rotates the sum left by i3 bits. Only
     * the low five bits of i3 count, so i3=33 acts like 1. Example: 1 + 2 + 4 = 7, and 7 rotated
     * left by 2 is 28.
     */
    public static int md4Combine(int i, int i1, int i2, int i3) {
        return Integer.rotateLeft(i + i1 + i2, i3);
    }

    @Override
    public void onCollect(DeviceInfoItem item) {
        DeviceInfoCollector.readTags(item);
    }

    @Override
    public void accept(Object t) {
        // The cast throws ClassCastException when anything other than a Throwable is passed in.
        Logger2.tag("ERROR").logError((Throwable) t, "ERROR");
    }

    @Override
    public Object apply(Object t) {
        // The input is never read; each call wraps the same EMPTY response in a new Single.
        return Single.just(DriversListResponse.EMPTY);
    }

    @Override
    public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Unknown installers yield an empty string; known ones go through FirebaseCommonRegistrar's
        // own value cleaner, which the library keeps private.
        if (installerPackageName == null) {
            return "";
        }
        throw new UnsupportedOperationException("FirebaseCommonRegistrar's value cleaner is library-internal");
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // The crash reporter's own parser of this object, not a dependency here.
        throw new UnsupportedOperationException("crash report JSON parsing is library-internal");
    }
}
