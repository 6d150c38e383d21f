package core;

/**
 * Module of the app-wide state holders (AuthFlow, NetworkMonitor, OrdersState,
 * SmsCodeRepository, LocationState). It holds no state: AppComponent builds those objects
 * itself and only checks that the module was given.
 */
public final class CoreModule {
}
