package app.network;

import android.content.Context;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Call;

import com.privatix.taxiritm.data.dto.ServerResponse;

public final class ResponseMapper implements Function, N6.d_2 {
    public final Object owner;
    public final Object source;

    public ResponseMapper(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object apply(Object source) {
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter adapter = (ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter) owner;
        if (!(source instanceof ServerResponse)) {
            return source;
        }
        ServerResponse resp = (ServerResponse) source;
        // Only code 1 passes. Any other code throws the error from wrapApiError, built with the
        // request URL.
        if (resp.code != 1) {
            throw adapter.wrapApiError(resp, ((Call) this.source).request().url().toString());
        }
        return source;
    }

    /**
     * Here owner is read as a String, not the adapter, so each field's type depends on which
     * interface is called.
     */
    @Override
    public final Object c(N6.u_2 componentRequest) {
        Context context = (Context)componentRequest.b(Context.class);
        return new v7.a_2(((String) owner), ((v7.e_2.a_2)this.source).b(context));
    }
}
