/*
 * Builds and holds the application-wide objects (HTTP client, Retrofit API, JSON, preferences
 * storage, state holders and repositories) and injects them into the application and its broadcast
 * receivers. The constructor wraps each FactoryProvider in DoubleCheck, so each field provider
 * builds nothing up front, creates its object on the first get() and returns that same object
 * afterwards. FactoryProvider.get() picks a recipe by numeric id and pulls its dependencies
 * through the other providers, so one get() can build a chain: taxiApi needs retrofit, which needs
 * okHttpClient, which needs accountProvider, dataManager, sharedPreferences and gson. Methods
 * marked unscoped build a new object on every call, around the shared singletons.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import adapters.BooleanTypeAdapter;

import app.network.AuthInterceptor;
import app.network.ErrorHandlingCallAdapterFactory;
import app.network.LanguageInterceptor;
import app.network.TaxiApi;
import app.network.UserAgentInterceptor;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import logging.Logger2;

import core.CoreModule;

import data.DataManager;
import data.LocationProvider;

import app.order2.ProfileRepository;
import app.data.location.TariffRepository;
import app.data.location.UserRepository;

import gsonext.LenientTypeAdapterFactory;

import interactor.OrderStateInteractor;

import json.HourMinuteJsonAdapter;
import json.HourMinuteTypeAdapter;
import json.OptionDeserializer;
import json.ServerResponseDeserializer;

import support.ReasonMapper;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import network.ClientInterceptor;
import network.NetworkModule;

import app.order2.LocationRepositoryImpl;
import app.order2.OrderRepositoryImpl;
import app.order2.ProfileRepositoryImpl;
import app.order2.TariffRepositoryImpl;

import repositories.DataSource;
import repositoriesimpl.DataSourceImpl;

import retainedcomponent.ActivityRetainedComponentBuilder;

import service.ApiResponseParser;

import servicecomponent.ServiceComponentBuilder;

import app.account.AccountProvider;
import orders.OrdersState;

import state.AuthFlow;
import state.LocationState;
import app.screenshots.ScreenshotObserver;
import state.NetworkMonitor;
import sms.SmsCodeRepository;

import com.privatix.taxiritm.App;
import com.privatix.taxiritm.data.dto.ServerResponse;
import com.privatix.taxiritm.network.models.options.objects.Option;
import com.privatix.taxiritm.services.LeaveReceiver;
import com.privatix.taxiritm.services.SMSReceiver;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.geojson.GeometryAdapterFactory;
import com.mapbox.geojson.gson.GeoJsonAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class AppComponent extends FragmentComponentBase {
    /**
     * Passed to the child component builders so that every component they build reaches these same
     * cached providers.
     */
    public final AppComponent self = this;
    /**
     * coreModule, dependencyHelper, networkModule and serviceModule are only touched through
     * getClass() in FactoryProvider, which throws NullPointerException if one was passed as null;
     * contextHolder is the only module that supplies a value, the application Context.
     */
    public final CoreModule coreModule;
    public final StorageModule dependencyHelper;
    public final ApplicationContextModule contextHolder;
    public final NetworkModule networkModule;
    public final ApiResponseParser serviceModule;
    /**
     * Every Provider field below is a DoubleCheck wrapper, so it holds at most one instance for
     * the life of this component.
     */
    public final Provider<AuthFlow> authFlow;
    public final Provider<SharedPreferences> sharedPreferences;
    public final Provider<Gson> gson;
    public final Provider<DataManager> dataManager;
    public final Provider<AccountProvider> accountProvider;
    public final Provider<Interceptor> loggingInterceptor;
    public final Provider<OkHttpClient> okHttpClient;
    public final Provider<NetworkMonitor> networkMonitor;
    public final Provider<Retrofit> retrofit;
    public final Provider<TaxiApi> taxiApi;
    public final Provider<LocationProvider> locationProvider;
    public final Provider<OrdersState> ordersState;
    public final Provider<Logger2> logger;
    public final Provider<OrderStateInteractor> orderStateInteractor;
    public final Provider<SmsCodeRepository> smsHandler;
    public final Provider<UserRepository> userRepository;
    public final Provider<TariffRepository> tariffRepository;
    public final Provider<ProfileRepository> profileRepository;
    public final Provider<LocationState> locationState;
    /**
     * Id 19: a ScreenshotObserver on the application Context, created on the first get() like the
     * rest.
     */
    public final Provider<ScreenshotObserver> localCache;

    public AppComponent(StorageModule dependencyHelper, ApplicationContextModule contextHolder, CoreModule coreModule,
            ApiResponseParser serviceModule, NetworkModule networkModule) {
        this.coreModule = coreModule;
        this.dependencyHelper = dependencyHelper;
        this.contextHolder = contextHolder;
        this.networkModule = networkModule;
        this.serviceModule = serviceModule;
        // The id passed to each FactoryProvider selects its case in FactoryProvider.get(), and ids
        // follow the switch rather than field order: dataManager is 1 but is assigned after gson,
        // which is 3. The order of these assignments does not matter, because factories read the
        // other fields only when get() runs, and no get() can run before the constructor has
        // assigned all of them.
        authFlow = DoubleCheck.provider(new FactoryProvider<>(this, 0));
        sharedPreferences = DoubleCheck.provider(new FactoryProvider<>(this, 2));
        gson = DoubleCheck.provider(new FactoryProvider<>(this, 3));
        dataManager = DoubleCheck.provider(new FactoryProvider<>(this, 1));
        accountProvider = DoubleCheck.provider(new FactoryProvider<>(this, 4));
        loggingInterceptor = DoubleCheck.provider(new FactoryProvider<>(this, 9));
        okHttpClient = DoubleCheck.provider(new FactoryProvider<>(this, 8));
        networkMonitor = DoubleCheck.provider(new FactoryProvider<>(this, 10));
        retrofit = DoubleCheck.provider(new FactoryProvider<>(this, 7));
        taxiApi = DoubleCheck.provider(new FactoryProvider<>(this, 6));
        locationProvider = DoubleCheck.provider(new FactoryProvider<>(this, 11));
        ordersState = DoubleCheck.provider(new FactoryProvider<>(this, 12));
        logger = DoubleCheck.provider(new FactoryProvider<>(this, 13));
        orderStateInteractor = DoubleCheck.provider(new FactoryProvider<>(this, 5));
        smsHandler = DoubleCheck.provider(new FactoryProvider<>(this, 14));
        userRepository = DoubleCheck.provider(new FactoryProvider<>(this, 15));
        tariffRepository = DoubleCheck.provider(new FactoryProvider<>(this, 16));
        profileRepository = DoubleCheck.provider(new FactoryProvider<>(this, 17));
        locationState = DoubleCheck.provider(new FactoryProvider<>(this, 18));
        localCache = DoubleCheck.provider(new FactoryProvider<>(this, 19));
    }

    /**
     * Unscoped: each call builds a new ProfileRepository (the sign-in calls), but its api and
     * preferences are the shared singletons.
     */
    public static ProfileRepository provideAuthRepository(AppComponent component) {
        return new ProfileRepository(component.taxiApi.get(), component.locationProvider.get());
    }

    /** Unscoped: the main screen's settings source around the shared api. */
    public static DataSource provideMainNavigator(AppComponent component) {
        // A fresh DataSourceImpl on each call; if nothing has used taxiApi yet, this first call
        // also builds Retrofit and the OkHttp client.
        return new DataSourceImpl(component.taxiApi.get());
    }

    @Override
    public final void inject(App app) {
        // Runs once, from HiltApplicationBase.onCreate. Reading dataManager here creates the
        // preferences handle and the shared Gson, and accountProvider then reuses that same
        // DataManager.
        app.authFlow = authFlow.get();
        app.dataManager = dataManager.get();
        app.accountProvider = accountProvider.get();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder on each call; whatever it builds shares this component's singletons
        // through self.
        return new ActivityRetainedComponentBuilder(self);
    }

    @Override
    public final void injectLeaveReceiver(LeaveReceiver receiver) {
        // The first orderStateInteractor.get() is the heaviest call here: it builds an
        // OrderRepositoryImpl, which pulls in taxiApi, Retrofit and the OkHttp client, then the
        // logger, AccountProvider and OrdersState.
        receiver.orderRepository = orderStateInteractor.get();
        receiver.preferences = dataManager.get();
        receiver.userStore = ordersState.get();
        receiver.leaveState = locationState.get();
    }

    @Override
    public final Set<Boolean> getFlags() {
        // Collections.emptySet() is immutable, so callers can read this set but not add to it.
        return Collections.emptySet();
    }

    @Override
    public final void injectSmsReceiver(SMSReceiver receiver) {
        // The receiver gets the same SmsCodeRepository that every other smsHandler user gets.
        receiver.smsRetriever = smsHandler.get();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(self);
    }

    /**
     * Unscoped, like orderRepository: each call returns a new instance around the shared api.
     */
    public final LocationRepositoryImpl locationRepository() {
        return new LocationRepositoryImpl(taxiApi.get());
    }

    /**
     * Unscoped: each call returns a new OrderRepositoryImpl. Inside this component it is reached
     * from case 5, and because the interactor is cached that path runs once; any other caller gets
     * its own repository around the same api, DataManager, OrdersState and Gson.
     */
    public final OrderRepositoryImpl orderRepository() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
        // Throws NullPointerException when the context module yields null, so the repository is
        // never built without a Context.
        Preconditions.checkNotNullFromProvides(context);
        TaxiApi api = taxiApi.get();
        DataManager manager = dataManager.get();
        OrdersState state = ordersState.get();
        Gson gsonInstance = gson.get();
        return new OrderRepositoryImpl(context, api, manager, state, gsonInstance);
    }

    /**
     * One Provider class serves every binding, and providerId picks the case in get(). Each get()
     * builds a new object, and caching comes only from the DoubleCheck wrapper in the AppComponent
     * constructor, so calling get() on a bare FactoryProvider would create duplicates.
     */
    public static final class FactoryProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int providerId;

        public FactoryProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public final T get() {
            // The unchecked (T) casts rely on the constructor pairing each id with a field of the
            // matching type. A mismatch would show up as a ClassCastException at the caller, not
            // here.
            int id = providerId;
            int index = 0;
            switch (id) {
                case 0:
                    {
                        // The getClass() calls on modules in these cases are null checks only and
                        // discard their result.
                        component.coreModule.getClass();
                        return (T) new AuthFlow();
                    }
                case 1:
                    {
                        AppComponent appComponent = component;
                        StorageModule helper = appComponent.dependencyHelper;
                        // Both come from cached providers, so the DataManager writes to the one
                        // preferences file and uses the same Gson configuration as the network
                        // layer.
                        SharedPreferences preferences = appComponent.sharedPreferences.get();
                        Gson gson = component.gson.get();
                        helper.getClass();
                        return (T) new DataManager(preferences, gson);
                    }
                case 2:
                    {
                        AppComponent appComponent = component;
                        StorageModule helper = appComponent.dependencyHelper;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        helper.getClass();
                        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. The
                        // name is fixed, so every DataManager read and write goes to this one
                        // file.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("taxi-ritm", 0);
                        Preconditions.checkNotNullFromProvides(sharedPreferences);
                        return (T) sharedPreferences;
                    }
                case 3:
                    {
                        component.networkModule.getClass();
                        // This Gson is cached and shared by DataManager, Retrofit's converter,
                        // OrderRepositoryImpl and ProfileRepositoryImpl, so the adapters
                        // registered here govern stored data and API bodies alike.
                        GsonBuilder builder = new GsonBuilder();
                        builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
                        builder.registerTypeAdapter(LocalDateTime.class, new HourMinuteTypeAdapter());
                        builder.registerTypeAdapter(LocalTime.class, new HourMinuteJsonAdapter());
                        builder.registerTypeAdapter(ServerResponse.class, new ServerResponseDeserializer());
                        LenientTypeAdapterFactory factory = new LenientTypeAdapterFactory();
                        builder.registerTypeAdapterFactory(factory);
                        builder.registerTypeAdapter(Option.class, new OptionDeserializer());
                        // Airports and stations come as GeoJSON (TaxiApi.getAirports/getRailways).
                        builder.registerTypeAdapterFactory(GeoJsonAdapterFactory.create());
                        builder.registerTypeAdapterFactory(GeometryAdapterFactory.create());
                        // In lenient mode the JSON reader accepts non-standard input, such as
                        // unquoted names or single-quoted strings, instead of throwing.
                        builder.setLenient();
                        return (T) builder.create();
                    }
                case 4:
                    {
                        AppComponent appComponent = component;
                        StorageModule helper = appComponent.dependencyHelper;
                        DataManager manager = appComponent.dataManager.get();
                        helper.getClass();
                        // AccountProvider reads through the cached DataManager, so it sees the
                        // same stored values as every other DataManager user.
                        return (T) new AccountProvider(manager);
                    }
                case 5:
                    {
                        AppComponent appComponent = component;
                        ApiResponseParser module = appComponent.serviceModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        // orderRepository() is unscoped, but this case runs only once because the
                        // interactor is cached, so the interactor keeps a single repository for
                        // its lifetime.
                        OrderRepositoryImpl repository = component.orderRepository();
                        Logger2 logger = component.logger.get();
                        AccountProvider accounts = component.accountProvider.get();
                        OrdersState state = component.ordersState.get();
                        module.getClass();
                        return (T) new OrderStateInteractor(context, repository, logger, accounts, state);
                    }
                case 6:
                    {
                        AppComponent appComponent = component;
                        NetworkModule module = appComponent.networkModule;
                        Retrofit retrofit = appComponent.retrofit.get();
                        module.getClass();
                        retrofit.getClass();
                        // Service interface validation as done by Retrofit before creating the proxy.
                        if (!TaxiApi.class.isInterface()) {
                            throw new IllegalArgumentException("API declarations must be interfaces.");
                        }
                        // Breadth-first walk over TaxiApi and all its super-interfaces: each
                        // dequeued type is rejected if it declares type parameters, and otherwise
                        // its parents are queued. Example: if TaxiApi extended a generic Base<T>,
                        // the first pass accepts TaxiApi and queues Base, and the second pass
                        // throws, naming Base as an interface of TaxiApi.
                        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
                        deque.add(TaxiApi.class);
                        while (!deque.isEmpty()) {
                            Class<?> candidate = deque.removeFirst();
                            if (candidate.getTypeParameters().length != 0) {
                                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                                builder.append(candidate.getName());
                                if (candidate != TaxiApi.class) {
                                    builder.append(" which is an interface of ");
                                    builder.append(TaxiApi.class.getName());
                                }
                                String message = builder.toString();
                                throw new IllegalArgumentException(message);
                            }
                            Collections.addAll(deque, candidate.getInterfaces());
                        }
                        // create() validates every method when validateEagerly is set and routes
                        // each TaxiApi call to the handler built around this retrofit.
                        TaxiApi api = retrofit.create(TaxiApi.class);
                        // Throws NullPointerException if create() returned null, so the cached api
                        // is never null.
                        Preconditions.checkNotNullFromProvides(api);
                        return (T) api;
                    }
                case 7:
                    {
                        AppComponent appComponent = component;
                        NetworkModule module = appComponent.networkModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        // Getting the client first may build the logging interceptor,
                        // AccountProvider, DataManager and preferences; the gson here is the
                        // instance that DataManager already holds.
                        OkHttpClient client = component.okHttpClient.get();
                        Gson gson = component.gson.get();
                        NetworkMonitor monitor = component.networkMonitor.get();
                        AuthFlow flow = component.authFlow.get();
                        module.getClass();
                        // The builder rejects a base URL whose path does not end in a slash.
                        // Without the slash, relative endpoint paths resolve against the parent: a
                        // base of /api/v1 plus orders gives /api/orders. The system property
                        // taxi.server points the app at another server.
                        HttpUrl baseUrl = HttpUrl.get(System.getProperty("taxi.server", "https://application.rideco.example/"));
                        // Scalars must come before Gson. Gson's converter accepts any type, so a
                        // factory listed after it would never be asked, and String or primitive
                        // bodies would be parsed as JSON. The builder puts its built-in converters
                        // first and its platform call adapters after the error-handling one.
                        return (T) new Retrofit.Builder()
                                .client(client)
                                .baseUrl(baseUrl)
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create(gson))
                                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory(context, flow, monitor))
                                .build();
                    }
                case 8:
                    {
                        AppComponent appComponent = component;
                        NetworkModule module = appComponent.networkModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        Interceptor logging = component.loggingInterceptor.get();
                        AccountProvider accounts = component.accountProvider.get();
                        module.getClass();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // With retryOnConnectionFailure, OkHttp retries some connection-level
                        // failures on its own. Calls fail after 60 s without a connection, or
                        // after 120 s without data on a read or 60 s on a write.
                        builder.retryOnConnectionFailure(true);
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.connectTimeout(60L, unit);
                        builder.readTimeout(120L, unit);
                        builder.writeTimeout(60L, unit);
                        // Application interceptors run in the order added: ClientInterceptor,
                        // AuthInterceptor, user agent, language, then logging. Logging comes last,
                        // so the logged request shows whatever the earlier ones changed. Stetho is
                        // a network interceptor, so it sees each request at network level on every
                        // attempt, redirects and retries included.
                        builder.addInterceptor(new ClientInterceptor());
                        builder.addInterceptor(new AuthInterceptor(accounts));
                        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
                        String packageName = context.getPackageName();
                        try {
                            // getPackageInfo can throw PackageManager.NameNotFoundException; the
                            // catch below handles that and any other exception by falling back to
                            // a shorter header.
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                            Locale locale = Locale.getDefault();
                            String versionName = packageInfo.versionName;
                            // From API 28 the code comes from PackageInfoCompat. Older releases use
                            // the int versionCode, widened to long.
                            long versionCode = Build.VERSION.SDK_INT >= 28 ? PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode;
                            // The arguments fill the format in order. Example: package a.b,
                            // version 2.1, code 42, os.name Linux, release 12, brand Brand, model
                            // M1 gives "a.b / 2.1(42) (Linux; Android 12; Brand M1)". The %d slot
                            // takes the boxed Long.
                            Object[] args = new Object[7];
                            Long boxedVersionCode = versionCode;
                            String osName = System.getProperty("os.name");
                            String release = Build.VERSION.RELEASE;
                            String brand = Build.BRAND;
                            String model = Build.MODEL;
                            args[0] = packageName;
                            args[1] = versionName;
                            args[2] = boxedVersionCode;
                            args[3] = osName;
                            args[4] = release;
                            args[5] = brand;
                            args[6] = model;
                            userAgentInterceptor.userAgent = String.format(locale, "%s / %s(%d) (%s; Android %s; %s %s)", args);
                        } catch (Exception e) {
                            Locale.getDefault();
                            // The fallback header drops versionName and versionCode: with the
                            // values above it reads "a.b (Linux; Android 12; Brand M1)".
                            userAgentInterceptor.userAgent = packageName + " (" + System.getProperty("os.name") + "; Android "
                                    + Build.VERSION.RELEASE + "; " + Build.BRAND + " " + Build.MODEL + ")";
                        }
                        builder.addInterceptor(userAgentInterceptor);
                        builder.addInterceptor(new LanguageInterceptor(context));
                        builder.addInterceptor(logging);
                        StethoInterceptor interceptor = new StethoInterceptor();
                        builder.addNetworkInterceptor(interceptor);
                        return (T) builder.build();
                    }
                case 9:
                    {
                        component.networkModule.getClass();
                        // Every line the HttpLoggingInterceptor emits goes to this ReasonMapper,
                        // which is passed to it as its logger.
                        ReasonMapper logger = new ReasonMapper(10);
                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        // Only debuggable builds log; other builds keep the interceptor's level NONE.
                        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            // BODY logs the request and response lines, their headers and their
                            // full bodies.
                            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        }
                        return (T) interceptor;
                    }
                case 10:
                    {
                        component.coreModule.getClass();
                        return (T) new NetworkMonitor();
                    }
                case 11:
                    {
                        AppComponent appComponent = component;
                        StorageModule helper = appComponent.dependencyHelper;
                        DataManager manager = appComponent.dataManager.get();
                        helper.getClass();
                        // LocationProvider reads and writes through the same cached DataManager,
                        // and so through the one preferences file.
                        return (T) new LocationProvider(manager);
                    }
                case 12:
                    {
                        component.coreModule.getClass();
                        return (T) new OrdersState();
                    }
                case 13:
                    {
                        AppComponent appComponent = component;
                        StorageModule helper = appComponent.dependencyHelper;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        helper.getClass();
                        return (T) new Logger2(context);
                    }
                case 14:
                    {
                        component.coreModule.getClass();
                        return (T) new SmsCodeRepository();
                    }
                case 15:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        TaxiApi api = component.taxiApi.get();
                        Gson gson = component.gson.get();
                        LocationProvider provider = component.locationProvider.get();
                        DataManager manager = component.dataManager.get();
                        AccountProvider accounts = component.accountProvider.get();
                        AuthFlow flow = component.authFlow.get();
                        // Stored in userRepository, this builds ProfileRepositoryImpl, a different
                        // class from the ProfileRepository of id 17. It pulls nearly every cached
                        // singleton, so its first get() may build both the storage objects and the
                        // whole network stack.
                        return (T) new ProfileRepositoryImpl(context, api, gson, manager, provider, accounts, flow);
                    }
                case 16:
                    {
                        TaxiApi api = component.taxiApi.get();
                        // One TariffRepositoryImpl per component, sharing the api and the
                        // DataManager.
                        return (T) new TariffRepositoryImpl(api, component.dataManager.get());
                    }
                case 17:
                    {
                        TaxiApi api = component.taxiApi.get();
                        LocationProvider provider = component.locationProvider.get();
                        // Same constructor call as provideAuthRepository, but cached:
                        // profileRepository.get() always returns this one instance, while the
                        // static method returns a new one on each call.
                        return (T) new ProfileRepository(api, provider);
                    }
                case 18:
                    {
                        component.coreModule.getClass();
                        return (T) new LocationState();
                    }
                case 19:
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        Preconditions.checkNotNullFromProvides(context);
                        // Holds the application Context, never an Activity, so the cached observer
                        // cannot keep a screen alive.
                        return (T) new ScreenshotObserver(context);
                    }
                // Reached only for an id outside 0 to 19, which means the constructor and this
                // switch disagree.
                default:
                    {
                        int unknownId = providerId;
                        throw new AssertionError(unknownId);
                    }
            }
        }
    }
}
