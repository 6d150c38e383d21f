package app.callbacks2;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import app.tasks.ComponentRegistrar;
import app.tasks.ComponentRequest;
import encoderconfig.EncoderConfig;
import functional.Action;
import functional.ValueConsumer;
import jsonencoding.JsonEncoderSettings;
import jsonencoding.JsonValueWriter;
import logging.Logger2;
import mapping.MapperFunction;
import models.StateModel;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import reportjson.ReportJsonTransform;
import reports.Report;
import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;
import transport.Transformer;

/**
 * a() ignores kind. accept and apply branch on it.
 */
public final class DriverListHandler
        implements b_2.a_2, Action, Transformer, ComponentRegistrar, ValueConsumer, MapperFunction {
    public final int kind;

    public DriverListHandler(int kind) {
        this.kind = kind;
    }

    /**
     * All three values are summed with int wraparound before the rotation. The addend is added
     * after it.
     */
    public static int ripemd160SumStep(int first, int second, int third, int amount, int addend) {
        return RIPEMD160Digest.p(first + second + third, amount) + addend;
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    public static String appendMessage(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String appendChar(String prefix, char c) {
        return new StringBuilder(prefix).append(c).toString();
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static StringBuilder builderWithNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth,
            String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    @Override
    public final void a(b_2 arg) {
        a_2.r(arg);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 9 discards the value. Kind 11 logs a subscribe error. Every other kind is
            // logged as a card deletion failure.
            case 9:
                return;
            case 11: {
                Logger2.logError((Throwable) obj, "subscribe error");
                return;
            }
            default: {
                Logger2.logError((Throwable) obj, "failed to delete card");
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 4 serializes a Report to JSON using the shared encoder settings.
            case 4: {
                Report report = (Report) obj;
                EncoderConfig config = ReportJsonTransform.encoderConfig;
                StringWriter writer = new StringWriter();
                try {
                    JsonEncoderSettings settings = (JsonEncoderSettings) config.settings;
                    JsonValueWriter valueWriter = new JsonValueWriter(writer, settings.objectEncoders,
                            settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNulls);
                    valueWriter.add(report);
                    // The writer is read only after finish and flush, so buffered output has
                    // reached it.
                    valueWriter.finish();
                    valueWriter.jsonWriter.flush();
                } catch (IOException e) {
                    // ignored
                }
                // If an IOException occurred, whatever was written before it is still returned,
                // encoded as UTF-8.
                return writer.toString().getBytes(Charset.forName("UTF-8"));
            }
            default:
                // Every kind other than 4 expects a StateModel and returns its enabled field.
                return ((StateModel) obj).enabled;
        }
    }

    @Override
    public final Object create(ComponentRequest componentRequest) {
        return FirebaseMessagingRegistrar.a(componentRequest);
    }

    @Override
    public final void run() {
    }
}
