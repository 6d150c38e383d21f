package app.network;

import V9.E_2;
import V9.u_2;
import V9.z_2;

public final class UserAgentInterceptor implements u_2 {

    public String userAgent;

    @Override
    public E_2 intercept(final u_2.a_2 chain) {
        final aa.f_2 subsChain = (aa.f_2) chain;
        final z_2.a_2 requestBuilder = subsChain.f.b();
        // Every request is rebuilt with the current userAgent value, so changing the field affects
        // later requests.
        requestBuilder.a("User-Agent", userAgent);
        return subsChain.b(requestBuilder.b());
    }
}
