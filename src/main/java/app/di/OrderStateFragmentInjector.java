/*
 * Supplies the objects scoped to one OrderStateFragment: a route repository, its view model,
 * shared app settings and the fragment itself, and it also injects the rating dialog. The
 * constructor reads the app component once for the orders state provider and once for the value
 * that seeds AppSettings, then initialize wraps two SwitchingProvider instances in SingleCheck.
 * The view model provider depends on the route provider, so the first getOrderStateViewModel()
 * also builds and caches the route repository that getRouteRepository() later returns.
 */
package app.di;

import app.di.core.LazyFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.favorites.OrderStateViewModel;
import app.map.interactor.MapInteractor;
import app.order2.HttpClientFactory;
import app.order2.RouteRequestMapper;
import route.RouteRepository;
import app.ui.multipleorder.RatingDialog;
import orders.OrdersInjector;
import orders.OrdersState;
import viewmodel.AppSettings;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

public final class OrderStateFragmentInjector
        extends ViewComponentBase implements OrdersInjector {
    public final LazyFactory lazyFactory;
    public final OrderStateFragment fragment;
    public Provider<RouteRepository> navigatorProvider;
    public Provider<OrderStateViewModel> orderStateViewModelProvider;
    // The app-wide orders state, for the rating dialog this fragment opens.
    public final Provider<OrdersState> ordersStateProvider;
    /**
     * Built once in the constructor and returned unchanged by appSettings(), so every caller
     * shares this one instance.
     */
    public final AppSettings appSettings;

    public OrderStateFragmentInjector(
            AppComponent appComponent,
            ServiceComponent serviceComponent,
            ActivityComponent activityComponent,
            LazyFactory lazyFactory,
            OrderStateFragment fragment) {
        this.lazyFactory = lazyFactory;
        this.fragment = fragment;
        // This keeps the provider itself rather than a value, so injectRatingDialog calls get() at
        // the moment each dialog is injected.
        this.ordersStateProvider = appComponent.ordersState;
        // locationProvider.get() runs here, once, when the injector is created, not each time
        // appSettings() is called.
        this.appSettings = new AppSettings(appComponent.locationProvider.get());

        initialize(appComponent, activityComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, final ActivityComponent activityComponent) {
        // Ids 0 and 1 select the cases in SwitchingProvider.get(). Both providers are lazy, so
        // nothing is built until the first get().
        this.navigatorProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this,  0));
        this.orderStateViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(appComponent, activityComponent, this,  1));
    }

    @Override
    public void injectRatingDialog(RatingDialog dialog) {
        dialog.ordersState = ordersStateProvider.get();
    }

    @Override
    public OrderStateViewModel getOrderStateViewModel() {
        return orderStateViewModelProvider.get();
    }

    @Override
    public RouteRepository getRouteRepository() {
        return navigatorProvider.get();
    }

    @Override
    public AppSettings appSettings() {
        return appSettings;
    }

    @Override
    public OrderStateFragment getFragment() {
        OrderStateFragment fragment = this.fragment;
        // checkNotNullFromProvides throws NullPointerException if the fragment is null.
        // getOrderStateFragment repeats the same check and returns the same instance.
        Preconditions.checkNotNullFromProvides(fragment);
        return fragment;
    }

    @Override
    public OrderStateFragment getOrderStateFragment() {
        OrderStateFragment fragment = this.fragment;
        Preconditions.checkNotNullFromProvides(fragment);
        return fragment;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final ActivityComponent activityComponent;
        public final OrderStateFragmentInjector orderStateFragmentInjector;
        public final int id;

        public SwitchingProvider(
                AppComponent appComponent,
                ActivityComponent activityComponent,
                OrderStateFragmentInjector orderStateFragmentInjector,
                int id) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.orderStateFragmentInjector = orderStateFragmentInjector;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // Built with this injector's fragment, so the resulting RouteRepository is
                    // tied to that one OrderStateFragment and to the activity it runs in.
                    return (T) new MapInteractor(ActivityComponent.provideMainActivity(activityComponent),
                            orderStateFragmentInjector.fragment,
                            activityComponent.locationProvider.get(),
                            new RouteRequestMapper(
                                    appComponent.taxiApi.get()),
                            new HttpClientFactory(appComponent.taxiApi.get(), appComponent.locationProvider.get()),
                            appComponent.locationRepository(),
                            appComponent.ordersState.get()
                    );
                case 1:
                    // The last argument goes through navigatorProvider, so the view model receives
                    // the same cached route repository that getRouteRepository() returns. For
                    // example, the first getOrderStateViewModel() runs case 1, which runs case 0
                    // once; a later getRouteRepository() returns that MapInteractor without
                    // building another.
                    return (T) new OrderStateViewModel(
                            activityComponent.activity,
                            activityComponent.preferencesProvider.get(),
                            activityComponent.sessionProvider.get(),
                            AppComponent.provideAuthRepository(appComponent),
                            orderStateFragmentInjector.navigatorProvider.get());
                default: throw new AssertionError(id);
            }
        }
    }
}
