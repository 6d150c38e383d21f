package app.di;

/**
 * Module of the stored-data bindings (the "taxi-ritm" SharedPreferences, DataManager,
 * AccountProvider, LocationProvider, Logger2). It holds no state: AppComponent builds those
 * objects itself and only checks that the module was given.
 */
public final class StorageModule {
}
