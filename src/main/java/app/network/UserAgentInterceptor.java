/*
 * OkHttp interceptor that sets the User-Agent header of every outgoing request from the userAgent
 * field before passing the request down the chain.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class UserAgentInterceptor implements Interceptor {

    public String userAgent;

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        final Interceptor.Chain subsChain = chain;
        final Request.Builder requestBuilder = subsChain.request().newBuilder();
        // header replaces any User-Agent already present rather than adding a second one.
        requestBuilder.header("User-Agent", userAgent);
        return subsChain.proceed(requestBuilder.build());
    }
}
