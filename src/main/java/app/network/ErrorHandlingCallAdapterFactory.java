/*
 * Decorates Retrofit call adapters so that RxJava3 results report failures as RetrofitException
 * and keep auth and connectivity state current. The factory asks a fresh RxJava3CallAdapterFactory
 * for an adapter and wraps it, and adapt chains mapping and recovery steps around the delegate's
 * Observable, Completable or Single. The mapper classes get the adapter as owner and the Call as
 * source. ErrorToResultMapper calls wrapError for thrown failures, and ResponseMapper and
 * HttpResponseMapper call wrapApiError for body codes other than 1; either may change the shared
 * AuthFlow or NetworkMonitor.
 */
package app.network;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import state.AuthFlow;
import state.NetworkMonitor;

import app.profile.ResultRouter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import app.callbacks2.ResponseErrorHandler;
import app.callbacks2.TaggedAction;

import app.dispatch.ForwardingCallback;

import support.ReasonMapper;

import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext;

import io.reactivex.rxjava3.internal.operators.observable.ObservableDoAfterNext;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;

import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

import android.content.Context;

import com.privatix.taxiritm.data.dto.RetrofitException;
import com.privatix.taxiritm.data.dto.ServerResponse;
import com.privatix.taxiritm.network.models.ResponseCodes;

import app.net.utils.NetworkUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;

/**
 * Wraps the adapters from RxJava3CallAdapterFactory so each call's failures become RetrofitException and update auth
 * and network state.
 */
public final class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    public final AuthFlow authState;
    public final NetworkMonitor networkMonitor;
    /**
     * Used both to check connectivity after an IOException and to look up human-readable API error
     * messages.
     */
    public final Context context;

    public ErrorHandlingCallAdapterFactory(final Context context,
                                           final AuthFlow authState,
                                           final NetworkMonitor networkMonitor) {
        this.authState = authState;
        this.networkMonitor = networkMonitor;
        this.context = context;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> delegate = RxJava3CallAdapterFactory.create().get(type, annotations, retrofit);

        // A null return tells Retrofit that this factory cannot handle the type, so the next
        // registered factory is tried.
        if (delegate == null) {
            return null;
        }

        return new ErrorHandlingCallAdapter(context, retrofit, (CallAdapter) delegate,
                authState, networkMonitor);
    }

    public static final class ErrorHandlingCallAdapter<R> implements CallAdapter<R, Object> {

        public final Retrofit retrofit;
        public final CallAdapter<R, Object> delegate;
        public final AuthFlow authState;
        public final NetworkMonitor networkMonitor;
        public final Context context;

        public ErrorHandlingCallAdapter(final Context context,
                                        Retrofit retrofit,
                                        CallAdapter<R, Object> delegate,
                                        final AuthFlow authState,
                                        final NetworkMonitor networkMonitor) {
            this.retrofit = retrofit;
            this.delegate = delegate;
            this.authState = authState;
            this.networkMonitor = networkMonitor;
            this.context = context;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            final Object observable = delegate.adapt(call);

            // Observable chain, from inner to outer: the ResponseErrorHandler map, the
            // ResponseMapper map that rejects a ServerResponse whose code is not 1, error recovery
            // through ForwardingCallback, and a ResultRouter call after each emitted item.
            if (observable instanceof Observable) {
                final Observable single = (Observable) observable;
                final ObservableMap res =
                        new ObservableMap<>(single, new ResponseErrorHandler(this, 3, call));
                final ObservableMap to = new ObservableMap<>(res, new ResponseMapper(this, call));
                final ObservableOnErrorNext src = new ObservableOnErrorNext(to, (io.reactivex.rxjava3.functions.Function) new ForwardingCallback(this, call));
                return new ObservableDoAfterNext<>(src,
                        new ResultRouter(2, this));
            }

            // Completable results carry no body, so only an error hook, resumption through
            // ThreeDsPaymentHandler and a completion action are attached.
            if (observable instanceof Completable) {
                final Completable completable = (Completable) observable;
                final Completable mcompletable = completable
                        .doOnError(new ReasonMapper(3));
                final ThreeDsPaymentHandler handler = new ThreeDsPaymentHandler(this, call);
                return new CompletableResumeNext(mcompletable, handler).doOnComplete(new TaggedAction(4, this));
            }

            if (observable instanceof Single) {
                final Single single = (Single) observable;
                // The HTTP status and body code are checked before ResponseMapper, and
                // ErrorToResultMapper wraps the combined chain.
                final SingleMap mapped = new SingleMap<>(single, new HttpResponseMapper(this, call));
                final SingleMap checked = new SingleMap<>(mapped, new ResponseMapper(this, call));
                final SingleResumeNext resumed = new SingleResumeNext<>(checked,
                        new ErrorToResultMapper(this, call));
                // ResultRouter runs after each success has been delivered downstream; failures
                // never reach it.
                return new SingleDoAfterSuccess<>(resumed,
                        new ResultRouter(2, this));
            }

            // Any other type the delegate yields, such as Flowable or Maybe, is returned without
            // error handling.
            return observable;
        }

        /**
         * Turns a thrown failure into a RetrofitException, with side effects. An HttpException
         * keeps its response and, on 403, marks the session EXPIRED; an IOException records
         * current network availability; anything else is wrapped as unexpected.
         */
        public final RetrofitException wrapError(final String url, final Throwable throwable) {
            if (throwable instanceof HttpException) {
                final Response<?> response = ((HttpException) throwable).response();
                if (response.code() == 403) {
                    this.authState.setState(AuthFlow.AuthState.EXPIRED);
                }

                return RetrofitException.httpError(url, response, retrofit);
            }
            if (throwable instanceof IOException) {
                final Context ss = this.context;
                final Boolean bl = NetworkUtils.isNetworkAvailable(ss);
                // Connectivity is refreshed on every IO failure, so observers of NetworkMonitor
                // learn whether the device was offline when the request failed.
                networkMonitor.setAvailable(bl);
                return RetrofitException.networkError(ss, (IOException)throwable);
            }
            return RetrofitException.unexpectedError(throwable);
        }

        /**
         * Maps a body code other than success to an API error; the URL decides whether code -1
         * counts as an expired session.
         */
        public final RetrofitException wrapApiError(
                final ServerResponse resp, final String url
        ) {
            // Example: code -1 from a URL containing client/api/orders sets EXPIRED, but the same
            // code from one containing /client/api/profile/ or client/api/auth leaves the state
            // alone; code -4 always sets BLACK_LIST, and an error is returned in every case.
            if (resp.code == -1 && !url.contains("/client/api/profile/") &&
                    !url.contains("client/api/auth")) {
                authState.setState(AuthFlow.AuthState.EXPIRED);
            } else if (resp.code == -4) {
                authState.setState(AuthFlow.AuthState.BLACK_LIST);
            }
            return RetrofitException.apiError(resp.code, resp.message,
                    ResponseCodes.getHumanErrorMessage(this.context, resp.code, resp.message), url);
        }
    }
}
