package network;

/**
 * Module of the network bindings (Gson, OkHttpClient, Retrofit, TaxiApi, the logging
 * interceptor). It holds no state: AppComponent builds those objects itself and only checks that
 * the module was given.
 */
public final class NetworkModule {
}
