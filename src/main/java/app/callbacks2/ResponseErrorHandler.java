package app.callbacks2;

import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import app.network.ErrorHandlingCallAdapterFactory;

import http.HttpCall;
import http.Response;

import com.privatix.taxiritm.data.dto.RetrofitException;
import com.privatix.taxiritm.data.dto.ServerResponse;

import functional.Mapper;

import tasks.CompletionListener;
import tasks.Task2;

import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;

/**
 * Serves three callback roles. The types expected in owner and extra differ by role, and a
 * mismatch fails with ClassCastException only when the callback runs.
 */
public final class ResponseErrorHandler
        implements b_2.a_2, Mapper, CompletionListener {
    public final Object owner;
    public final Object extra;
    public final int kind;

    /**
     * The constructor parameter named orderIdString is stored as kind, the branch selector.
     */
    public ResponseErrorHandler(Object owner, int orderIdString, Object disposable) {
        this.kind = orderIdString;
        this.owner = owner;
        this.extra = disposable;
    }

    @Override
    public void a(b_2 item) {
        // Only 0 and 1 are matched explicitly. Any other value takes the default branch.
        switch (this.kind) {
            case 0:
                a_2.J((a_2) this.owner, (BluetoothManager) this.extra, item);
                return;
            case 1:
                a_2.a((TelephonyManager) this.owner, (TelecomManager) this.extra, item);
                return;
            default:
                a_2.r((a_2) this.owner, (WifiManager) this.extra, item);
                return;
        }
    }

    /**
     * Throws on unsuccessful HTTP responses and on server responses whose code is not 1.
     */
    @Override
    public Object apply(Object t) {
        // The cast runs before the instanceof check, so owner must be this adapter type even for
        // non-Response values.
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter adapter =
                (ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter) this.owner;
        // Values that are not a Response pass through unchanged.
        if (t instanceof Response) {
            Response response = (Response) t;
            // The HTTP status is checked first, so a failed response throws before its body is
            // inspected.
            if (!response.rawResponse.isSuccessful()) {
                throw RetrofitException.httpError(response.rawResponse.request.url.value, response, adapter.retrofit);
            }
            Object body = response.body;
            // Only ServerResponse bodies are checked. Null bodies and other types pass.
            if (body instanceof ServerResponse) {
                ServerResponse serverResponse = (ServerResponse) body;
                // Any code other than 1 counts as an error, including 0 and negative codes.
                if (serverResponse.code != 1) {
                    // Here extra must be the HttpCall, because its request URL goes into the
                    // error.
                    throw adapter.serverError(serverResponse, ((HttpCall) this.extra).request().url.value);
                }
            }
        }
        return t;
    }

    @Override
    public void onComplete(Task2 task) {
        com.google.firebase.messaging.i_2.b((com.google.firebase.messaging.i_2) this.owner, (Intent) this.extra, task);
    }
}
