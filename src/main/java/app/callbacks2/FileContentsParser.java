/*
 * Reads a JSON object holding a file name and Base64 contents into a ReportFile, and also serves
 * as several small callbacks picked by kind. parse() walks the object once, keeping the last value
 * seen for each known key and skipping the rest, then checks that both were present before
 * building the result. onCollect forwards a device item to one of three DeviceInfoCollector
 * readers, accept() logs a Throwable under a per-kind label, and extract() reports the app's
 * target SDK level. The static helpers join strings and register BouncyCastle algorithm names and
 * XMSS-MT parameter sets.
 */
package app.callbacks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger2;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import reports.ReportFile;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;
import serialization.ReportJsonTransform;

public final class FileContentsParser
        implements DeviceInfoItem.Callback, LibraryVersionComponent.VersionExtractor<Context>, Consumer, ReportJsonTransform.ConfigSource, ComponentFactory {
    public final int kind;

    public FileContentsParser(int kind) {
        this.kind = kind;
    }

    /**
     * For example "v", 2, 5 and "." return "v2.5".
     */
    public static String joinNumbers(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * The passed builder keeps the appended identifier, and its whole text becomes the algorithm
     * key mapped to value; the returned builder, seeded with nextPrefix, is the one to use for the
     * next entry.
     */
    public static StringBuilder registerAndStartNext(StringBuilder builder, ASN1ObjectIdentifier identifier,
            ConfigurableProvider provider, String value, String nextPrefix) {
        builder.append(identifier);
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder(nextPrefix);
    }

    /**
     * Stores a new parameter set under key; an existing entry for the same key is replaced.
     */
    public static void putXmssMtParameters(int first, int second, ASN1ObjectIdentifier identifier, HashMap map,
            Integer key) {
        map.put(key, new XMSSMTParameters(first, second, identifier));
    }

    @Override
    public final void onCollect(DeviceInfoItem arg) {
        // Kind 0 reads the display, kind 1 the bootloader, and any other kind goes to readDevice.
        switch (this.kind) {
            case 0: {
                DeviceInfoCollector.readDisplay(arg);
                return;
            }
            case 1: {
                DeviceInfoCollector.readBootloader(arg);
                return;
            }
            default:
                DeviceInfoCollector.readDevice(arg);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 8 and 11 add their own fixed label; any kind without a case is logged under the
        // "ERROR" tag.
        switch (this.kind) {
            case 6: {
                ((Throwable) obj).toString();
                return;
            }
            case 8: {
                Logger2.logError((Throwable) obj, "network state event error");
                return;
            }
            case 11: {
                Logger2.logError((Throwable) obj, "drawRouteOSRM: ");
                return;
            }
            default: {
                Logger2.tag("ERROR").logError((Throwable) obj, "ERROR");
                return;
            }
        }
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo yields an empty string instead of a version number.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object create(ComponentContainer componentRequest) {
        // FirebaseDynamicLinkRegistrar's own factory: Dynamic Links isn't a dependency here and
        // nothing registers this one.
        throw new UnsupportedOperationException("Dynamic Links factory is library-internal");
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Keys may arrive in any order; a repeated key overwrites the earlier value, and any other
        // key is skipped along with its whole value so the reader stays aligned on the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                // Decodes the Base64 text into raw bytes; malformed text makes Base64.decode throw
                // before the object is finished.
                contents = Base64.decode(reader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
                continue;
            }
            filename = reader.nextString();
            if (filename == null) {
                throw new NullPointerException("Null filename");
            }
        }
        // Must follow the loop so the reader sits past this object's closing brace for whatever
        // the caller reads next.
        reader.endObject();
        String missing;
        // Collects the absent names: with only filename missing the message is "Missing required
        // properties: filename", and with both missing it is "Missing required properties:
        // filename contents".
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ReportFile(filename, contents);
    }
}
