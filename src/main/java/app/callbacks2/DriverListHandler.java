/*
 * Groups small callbacks used in different places, with kind choosing the branch where a method
 * has more than one. onCollect always asks DeviceInfoCollector to read the radio version. accept()
 * logs a Throwable under one of two labels or ignores it, and apply() reads the enabled flag of a
 * Firebase data-collection change. The static helpers build diagnostic strings: most return
 * finished text, while builderWithNumber and builderOfFive return the StringBuilder so a caller
 * can keep appending.
 */
package app.callbacks2;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import com.google.android.datatransport.Transformer;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import logging.Logger2;
import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

public final class DriverListHandler
        implements DeviceInfoItem.Callback, Action, Transformer, ComponentFactory, Consumer, Function {
    public final int kind;

    public DriverListHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Adds the three inputs with int wraparound, rotates the sum left by amount bits and adds
     * addend; for example 1, 2, 3 with amount 4 and addend 5 gives 6, rotated to 96, then 101.
     */
    public static int ripemd160SumStep(int first, int second, int third, int amount, int addend) {
        return Integer.rotateLeft(first + second + third, amount) + addend;
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        // Each part goes through string concatenation, so a null adapter or layout manager shows
        // as "null"; the builder is changed in place and its whole content is returned.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static String appendMessage(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * For example "ab" with 'c' returns "abc".
     */
    public static String appendChar(String prefix, char c) {
        return new StringBuilder(prefix).append(c).toString();
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Yields prefix, then the number in decimal, then suffix: 7 with "id=" and ";" gives a builder
     * holding "id=7;".
     */
    public static StringBuilder builderWithNumber(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth,
            String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    @Override
    public final void onCollect(DeviceInfoItem arg) {
        DeviceInfoCollector.readRadioVersion(arg);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 9 drops the error and kind 11 uses the subscription label; every other kind is
        // logged as a card-deletion failure, so a new kind lands there unless it gets its own
        // case.
        switch (this.kind) {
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
            case 4: {
                // The crash reporter's report-to-JSON step: that library (and its report type) is
                // not a dependency here, and nothing registers this kind.
                throw new UnsupportedOperationException("crash report JSON encoding is library-internal");
            }
            default:
                // Every kind other than 4 expects Firebase's data-collection change and returns its
                // enabled field.
                return ((DataCollectionDefaultChange) obj).enabled;
        }
    }

    @Override
    public final Object create(ComponentContainer componentRequest) {
        // FirebaseMessagingRegistrar's own factory, private to the library, which registers it.
        throw new UnsupportedOperationException("FirebaseMessagingRegistrar factory is library-internal");
    }

    @Override
    public final void run() {
    }
}
