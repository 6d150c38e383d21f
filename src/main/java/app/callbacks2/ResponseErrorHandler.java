/*
 * One class serves three roles, and what owner and extra hold depends on which role an instance is
 * built for. As a device-info callback, it uses kind to pick one of three DeviceInfoCollector
 * reads. As an RxJava Function, it checks Retrofit responses against the ErrorHandlingCallAdapter
 * in owner and the Call in extra, and passes acceptable values through unchanged.
 */
package app.callbacks2;

import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import app.network.ErrorHandlingCallAdapterFactory;

import retrofit2.Call;
import retrofit2.Response;

import com.privatix.taxiritm.data.dto.RetrofitException;
import com.privatix.taxiritm.data.dto.ServerResponse;

import io.reactivex.rxjava3.functions.Function;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;

public final class ResponseErrorHandler
        implements DeviceInfoItem.Callback, Function, OnCompleteListener {
    /**
     * Holds a DeviceInfoCollector or a TelephonyManager for onCollect, or an
     * ErrorHandlingCallAdapter for apply. Each use casts it, so a mismatched type throws
     * ClassCastException.
     */
    public final Object owner;
    public final Object extra;
    public final int kind;

    /**
     * The second argument is stored as kind and the third as extra.
     */
    public ResponseErrorHandler(Object owner, int orderIdString, Object disposable) {
        this.kind = orderIdString;
        this.owner = owner;
        this.extra = disposable;
    }

    @Override
    public void onCollect(DeviceInfoItem item) {
        // Kind 0 reads bonded Bluetooth devices and 1 reads TTY support through the static reader.
        // Any other value, negatives included, falls through to the RTT read.
        switch (this.kind) {
            case 0:
                ((DeviceInfoCollector) this.owner).readBondedDevices((BluetoothManager) this.extra, item);
                return;
            case 1:
                DeviceInfoCollector.readTtySupported((TelephonyManager) this.owner, (TelecomManager) this.extra, item);
                return;
            default:
                ((DeviceInfoCollector) this.owner).readDeviceToApRttSupported((WifiManager) this.extra, item);
                return;
        }
    }

    /**
     * Throws on unsuccessful HTTP responses and on server responses whose code is not 1.
     */
    @Override
    public Object apply(Object t) {
        // The cast runs before the type check, so owner must be the adapter even when t is not a
        // Response.
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter adapter =
                (ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter) this.owner;
        // Values that are not a Response pass through untouched.
        if (t instanceof Response) {
            Response response = (Response) t;
            if (!response.isSuccessful()) {
                // Codes outside 200 to 299 fail here; the URL comes from the raw response's
                // request.
                throw RetrofitException.httpError(response.raw().request().url().toString(), response, adapter.retrofit);
            }
            Object body = response.body();
            // A null body, or a body of another type, skips the code check.
            if (body instanceof ServerResponse) {
                ServerResponse serverResponse = (ServerResponse) body;
                // Only code 1 counts as success. For example, code 0 or 2 makes the adapter wrap
                // the response together with the URL of the Call held in extra, and that result is
                // thrown.
                if (serverResponse.code != 1) {
                    throw adapter.wrapApiError(serverResponse, ((Call) this.extra).request().url().toString());
                }
            }
        }
        return t;
    }

    @Override
    public void onComplete(Task task) {
        // FirebaseMessaging's broadcast-finish step for a handled intent: the library keeps it
        // internal and nothing here registers this listener.
        throw new UnsupportedOperationException("FCM intent completion is library-internal");
    }
}
