package app.callbacks2;

import android.content.Context;
import android.util.JsonReader;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import com.privatix.taxiritm.network.models.drivers.objects.DriversListResponse;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.firebase.FirebaseCommonRegistrar;

import config.ConfigParser;

import io.reactivex.rxjava3.core.Single;

import logging.Logger;

import functional.Mapper;
import functional.ValueConsumer;

import java.io.IOException;

import org.bouncycastle.crypto.digests.MD4Digest;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

import watcher.ScreenshotWatcher;

/**
 * One stateless instance serves several unrelated callback interfaces.
 */
public final class CallbackHub
        implements b_2.a_2, ScreenshotWatcher.ResultListener,
        ConfigParser.ConfigSource, Mapper, ValueConsumer {
    public static float subtractMultiplyAdd(float f, float f1, float f2, float f3) {
        // Example: f=5, f1=3, f2=2, f3=1 gives (5-3)*2+1 = 5.
        return (f - f1) * f2 + f3;
    }

    public static int datastoreSizeSum(int i, int i1, int i2, int i3) {
        // The int sum wraps silently on overflow.
        return CodedOutputStream.I(i) + i1 + i2 + i3;
    }

    public static String concat(String s, String s1, String s2) {
        // A null argument appears as "null" in the result.
        return s + s1 + s2;
    }

    public static int measurementSizeSum(int i, int i1, int i2, int i3) {
        return X2_2.D(i) + i1 + i2 + i3;
    }

    public static int tinkSizeSum(int i, int i1, int i2, int i3) {
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.I(i) + i1 + i2 + i3;
    }

    public static int md4Combine(int i, int i1, int i2, int i3) {
        // The first three ints are summed before the call, and that sum wraps on overflow.
        return MD4Digest.s(i + i1 + i2, i3);
    }

    @Override
    public void a(b_2 item) {
        a_2.t(item);
    }

    @Override
    public void accept(Object t) {
        // The argument must be a Throwable, otherwise the cast throws.
        Logger.withTag("ERROR").error((Throwable) t, "ERROR");
    }

    @Override
    public Object apply(Object t) {
        // The input is ignored, so every upstream value maps to the same empty drivers-list
        // result.
        return Single.just(DriversListResponse.EMPTY);
    }

    @Override
    public String installerName(Context context) {
        // Null when the installer is unknown, for example when the app was installed manually.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Unknown installers yield an empty string without calling FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return ConfigParser.read(reader);
    }
}
