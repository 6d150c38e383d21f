/*
 * Acts as three callbacks, each reading owner and source in its own way. As a Single map step it
 * rejects failed HTTP responses and error body codes. As a Task continuation it drops an entry
 * from a pending-request map, and as a payment dialog hook it forwards to an activity.
 */
package app.network;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Intent;

import com.privatix.taxiritm.data.dto.RetrofitException;
import com.privatix.taxiritm.data.dto.ServerResponse;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment;
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity;

public final class HttpResponseMapper implements Function, Continuation, PaymentLCEDialogFragment.OnViewCreated {
    public final Object owner;
    public final Object source;

    public HttpResponseMapper(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object apply(Object source) {
        final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter adapter = (ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter) owner;
        // The parameter shadows the source field, which holds the Call; values that are not a
        // Response pass through untouched.
        if (!(source instanceof Response)) {
            return source;
        }
        final Response response = (Response) source;
        // isSuccessful is true for statuses 200 to 299, so a 500, for example, throws here with
        // the raw request's URL and the body is never checked.
        if (!response.isSuccessful()) {
            throw RetrofitException.httpError(response.raw().request().url().toString(), response, adapter.retrofit);
        }
        Object body = response.body();
        if (body instanceof ServerResponse) {
            final ServerResponse serverResponse = (ServerResponse) body;
            // A 200 whose ServerResponse code is 0 still fails, through wrapApiError with the
            // Call's URL; other body types and code 1 return the Response unchanged.
            if (serverResponse.code != 1) {
                throw adapter.wrapApiError(serverResponse, ((Call) this.source).request().url().toString());
            }
        }
        return source;
    }

    @Override
    public final Object then(Task task) {
        // The token-request deduplicator's own class is package-private in firebase-messaging, so
        // the owner here is its map of pending requests.
        final Map registrar = (Map) this.owner;
        String str = (String) this.source;
        // Removes the entry under the map's lock and returns the task unchanged.
        synchronized (registrar) {
            registrar.remove(str);
            return task;
        }
    }

    @Override
    public final void invoke(PaymentLCEDialogFragment paymentLCEDialogFragment) {
        // owner is the activity and source an Intent; both are handed, with the dialog, to the
        // activity's static w method.
        final YandexPaymentActivity activity = (YandexPaymentActivity) this.owner;
        final Intent data = (Intent)source;
        YandexPaymentActivity.w(activity, data, paymentLCEDialogFragment);
    }
}
