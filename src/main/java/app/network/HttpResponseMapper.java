package app.network;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Intent;

import com.privatix.taxiritm.data.dto.RetrofitException;
import com.privatix.taxiritm.data.dto.ServerResponse;
import com.google.firebase.messaging.y_2;

import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentLCEDialogFragment;
import ru.tinkoff.acquiring.sdk.ui.activities.YandexPaymentActivity;

public final class HttpResponseMapper implements Function, H5.a_2, PaymentLCEDialogFragment.OnViewCreated {
    public final Object owner;
    public final Object source;

    public HttpResponseMapper(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object apply(Object source) {
        final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter adapter = (ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter) owner;
        // Values that are not F_2 pass through unchanged.
        if (!(source instanceof Response)) {
            return source;
        }
        final Response response = (Response) source;
        // An unsuccessful HTTP status throws before the body is looked at.
        if (!response.isSuccessful()) {
            throw RetrofitException.httpError(response.raw().request().url().toString(), response, adapter.retrofit);
        }
        Object body = response.body();
        // A successful HTTP body still fails when its code is not 1. Other body types pass
        // through.
        if (body instanceof ServerResponse) {
            final ServerResponse serverResponse = (ServerResponse) body;
            if (serverResponse.code != 1) {
                throw adapter.wrapApiError(serverResponse, ((Call) this.source).request().url().toString());
            }
        }
        return source;
    }

    @Override
    public final Object h(H5.g_2 task) {
        final y_2 registrar = (y_2) this.owner;
        String str = (String) this.source;
        // Removes the entry under the registrar's own lock and returns the task unchanged.
        synchronized (registrar) {
            registrar.b.remove(str);
            return task;
        }
    }

    @Override
    public final void invoke(PaymentLCEDialogFragment paymentLCEDialogFragment) {
        // Owner and source are reinterpreted for this interface and must be an activity and an
        // Intent.
        final YandexPaymentActivity activity = (YandexPaymentActivity) this.owner;
        final Intent data = (Intent)source;
        YandexPaymentActivity.w(activity, data, paymentLCEDialogFragment);
    }
}
