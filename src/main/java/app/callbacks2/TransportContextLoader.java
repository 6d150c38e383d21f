/*
 * Loads the stored transport contexts that have at least one row in the events table, and also
 * acts as a device-info callback and a payment dialog callback. For kind 2, apply() queries the
 * given SQLite database and turns each row into a TransportContext. onCollect forwards to
 * DeviceInfoCollector.readProduct for kind 0 and to readType otherwise, and invoke() hands the
 * dialog fragment to YandexPaymentActivity.y. The static helpers rotate sums, index from a list's
 * end, join strings and intern ASN.1 identifiers.
 */
package app.callbacks2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import io.reactivex.rxjava3.functions.Function;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;
import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment;
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity;

public final class TransportContextLoader
        implements DeviceInfoItem.Callback, PaymentLCEDialogFragment.OnViewCreated, Function {
    public final int kind;

    public TransportContextLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Adds with wraparound, rotates left by amount bits, then adds addend; 1 and 2 with amount 1
     * and addend 4 give 3, rotated to 6, then 10.
     */
    public static int ripemd160Step(int first, int second, int amount, int addend) {
        return Integer.rotateLeft(first + second, amount) + addend;
    }

    /**
     * offset counts back from the end: 1 returns the last element, and with five elements offset 2
     * returns index 3; 0, or a value above the size, throws IndexOutOfBoundsException.
     */
    public static Object fromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Interning returns a shared instance for equal identifiers, so repeated calls with one string
     * reuse the same object.
     */
    public static ASN1ObjectIdentifier internedIdentifier(String id) {
        return new ASN1ObjectIdentifier(id).intern();
    }

    @Override
    public final void onCollect(DeviceInfoItem arg) {
        switch (this.kind) {
            case 0: {
                DeviceInfoCollector.readProduct(arg);
                return;
            }
            default:
                DeviceInfoCollector.readType(arg);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2: {
                // The join with events keeps only contexts that events point to, and distinct
                // keeps each context once however many events reference it; no matching rows gives
                // an empty list.
                Cursor cursor = ((SQLiteDatabase) obj)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        String backendName = cursor.getString(1);
                        // A row with no backend name aborts the whole load with
                        // NullPointerException, after the finally block closes the cursor.
                        if (backendName == null) {
                            throw new NullPointerException("Null backendName");
                        }
                        // The stored integer is mapped back to a Priority value through
                        // PriorityMapping.
                        Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are optional: a null column stays null, and otherwise the stored
                        // Base64 text is decoded to bytes.
                        byte[] extrasBytes = extras == null ? null : Base64.decode(extras, 0);
                        list.add(TransportContext.builder().setBackendName(backendName).setExtras(extrasBytes).setPriority(priority).build());
                    }
                } finally {
                    // Runs on success and on any exception from a row, so the cursor is always
                    // released.
                    cursor.close();
                }
                return list;
            }
            default:
                // A library-internal event wrapper that the library does not expose; nothing
                // registers this kind.
                throw new UnsupportedOperationException("library-internal event wrapper");
        }
    }

    @Override
    public final void invoke(PaymentLCEDialogFragment paymentLCEDialogFragment) {
        YandexPaymentActivity.y(paymentLCEDialogFragment);
    }
}
