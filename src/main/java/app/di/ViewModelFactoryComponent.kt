/*
 * Builds the app's view models on demand. getHiltViewModelMap pairs nineteen view-model class
 * names with nineteen SwitchingProvider fields. LazyClassKeyMap resolves those string keys to
 * Class keys. Each SwitchingProvider stores only the AppComponent, this component and an integer
 * id. Its get() switches on that id and constructs a new view model, taking repositories,
 * providers and the application context from the AppComponent and the SavedStateHandle from this
 * component. Nothing is built until get() is called, and each call constructs a fresh instance.
 */
package app.di

import repository.AccountRepository as ApiClientAdapter
import adapters.UserLoader
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory as ApplicationProvider
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import viewmodel.AppSettings as AnalyticsProvider
import common.BecomeDriverRepository
import common.TariffCostTask
import dagger.internal.LazyClassKeyMap
import holders.ContextHolder
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.Collections
import app.delegates.PropertyHolder as LocationAdapter
import places.PlacesAdapter
import remote.RemoteAccountHolder as OrderApiWrapper
import app.order.OrderCostTask
import app.order.usecase.CanMakeOrderUseCaseImpl
import app.order.usecase.DateLabelFormatter
import app.order.usecase.GetHistoryUseCaseImpl
import app.order.usecase.GetListForCorpUseCaseImpl
import app.order.usecase.GetOrderOptionsUseCaseImpl
import app.order.usecase.OrderBodyFactory
import app.order.usecase.OrderPreferences
import usecase.OrderPriceUseCase
import app.order.usecase.RoutePointLabelFormatter
import app.wrap.WrappedValue

/**
 * Holds one SwitchingProvider per view model and exposes them to ViewModelProviderFactory by
 * class-name key; each key must name the class its provider's id builds, e.g. "history.AboutHistoryViewModel" goes to
 * historyViewModel, id 0.
 */
class ViewModelFactoryComponent(
    val appComponent: AppComponent,
    serviceComponent: ServiceComponent,
    val savedStateHandle: SavedStateHandle,
) : ViewModelFactoryDelegate() {

    // Keys are the class names of the view models the providers create
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>> = linkedMapOf(
        "history.AboutHistoryViewModel" to historyViewModel,
        "aboutscreen.AboutViewModel" to mapViewModel,
        "address.AddressViewModel" to paymentViewModel,
        "app.viewmodels.BecomeCorpViewModel" to profileViewModel,
        "zenvobex.ZenvoBexViewModel" to tripViewModel,
        "app.profile.ProfileViewModel" to ratingViewModel,
        "com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressViewModel" to chooseAddressViewModel,
        "app.ui.callbacks.ZenvoBexViewModel" to priceViewModel,
        "app.callbacks.TariffViewModel" to routeSummaryViewModel,
        "com.privatix.taxiritm.ui.order.make.content.options.extra.ExtraOptionsViewModel" to extraOptionsViewModel,
        "app.favorites.support.FavoriteViewModel" to orderViewModel,
        "com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel" to orderFinishViewModel,
        "app.orders.OrdersViewModel" to ratingDialogViewModel,
        "app.viewmodels.FeedbackViewModel" to profileEditViewModel,
        "fragments.OrderHistoryViewModelNew" to supportViewModel,
        "com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel" to optionsViewModel,
        "com.privatix.taxiritm.ui.order.make.content.options.stops.StopsViewModel" to stopsViewModel,
        "D2.M" to sessionManager,
        "app.viewmodels.SelectPassengerContactViewModel" to settingsViewModel,
    ).let { map ->
        // Every provider here builds a view model, so the map is one of view-model providers.
        @Suppress("UNCHECKED_CAST")
        LazyClassKeyMap.of<javax.inject.Provider<androidx.lifecycle.ViewModel>>(
            if (map.isEmpty()) Collections.emptyMap<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>()
            else Collections.unmodifiableMap(map)
                as Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>
        )
    }

    /**
     * Returns an empty map on every call, so no class is served through the assisted path and
     * every view model here comes from getHiltViewModelMap.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
        return emptyMap()
    }

    object ProviderId {
        const val PROVIDER_INDEX = 0
    }

    /**
     * The id passed in, not the field name, selects the branch in SwitchingProvider.get(). For
     * example, mapViewModel (id 1) builds aboutscreen.AboutViewModel and paymentViewModel (id 2)
     * builds address.AddressViewModel. Ids must stay unique and within 0..18, or get() throws
     * AssertionError. Each map key must name the class its field's id builds.
     */
    val historyViewModel =
        SwitchingProvider<Any>(appComponent, this, 0)

    val mapViewModel =
        SwitchingProvider<Any>(appComponent, this, 1)

    val paymentViewModel =
        SwitchingProvider<Any>(appComponent, this, 2)

    /**
     * Id 3 builds app.viewmodels.BecomeCorpViewModel, matching its map key rather than the field
     * name.
     */
    val profileViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 3)

    val tripViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 4)

    /**
     * Id 5 builds app.profile.ProfileViewModel, which is the key this field is registered under.
     */
    val ratingViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 5)

    val chooseAddressViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 6)

    val priceViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 7)

    val routeSummaryViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 8)

    val extraOptionsViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 9)

    val orderViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 10)

    val orderFinishViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 11)

    val ratingDialogViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 12)

    val profileEditViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 13)

    val supportViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 14)

    val optionsViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 15)

    val stopsViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 16)

    /**
     * Id 17 builds the class keyed "D2.M" in the map.
     */
    val sessionManager: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 17)

    val settingsViewModel: SwitchingProvider<Any> =
        SwitchingProvider<Any>(appComponent, this, 18)


    /**
     * One provider class serves every view model, and the id fixed at construction picks the
     * branch of get(). appComponent and factory.appComponent are the same object, because every
     * field passes this component's own appComponent. Branches may therefore use either one.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val factory: ViewModelFactoryComponent,

        val id: Int,
    ) : Provider<T> {
        // Each branch casts its new view model to T unchecked; the fields are created as
        // SwitchingProvider<Any>, so the cast itself never fails here.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // There is no caching. Every get() constructs a new view model and calls get() again
            // on each component provider it needs.
            return when (id) {
                0 -> history.AboutHistoryViewModel(appComponent.orderRepository()) as T
                1 -> {
                    val application = ApplicationProvider.provideApplication(appComponent.contextHolder)
                    // The taxi API service is wrapped twice, first in OrderApiWrapper and then in
                    // ApiClientAdapter, before AboutViewModel receives it.
                    val apiService = factory.appComponent.taxiApi.get()
                    // Obtained here without being passed on
                    factory.appComponent.accountProvider.get()
                    aboutscreen.AboutViewModel(
                        application,
                        ApiClientAdapter(OrderApiWrapper(apiService)),
                        appComponent.accountProvider.get(),
                    ) as T
                }

                2 -> {
                    // Arguments must follow the constructor's order: user repository, location
                    // repository, order repository, then the application.
                    address.AddressViewModel(
                        appComponent.userRepository.get(),
                        appComponent.locationRepository(),
                        appComponent.orderRepository(),
                        ApplicationProvider.provideApplication(appComponent.contextHolder),
                    ) as T
                }

                3 -> app.viewmodels.BecomeCorpViewModel(
                    appComponent.userRepository.get(),
                ) as T

                // The BecomeDriverRepository here wraps the taxi API, unlike id 7, which builds
                // one from the auth repository.
                4 -> zenvobex.ZenvoBexViewModel(
                    BecomeDriverRepository(
                        appComponent.taxiApi.get(),
                    ),
                    appComponent.accountProvider.get()
                ) as T

                // The user repository is cast to app.order2.ProfileRepositoryImpl. If the
                // component supplies any other type, get() throws ClassCastException here.
                5 -> app.profile.ProfileViewModel(
                    appComponent.userRepository.get() as app.order2.ProfileRepositoryImpl
                ) as T

                // Ids 6, 9, 15 and 16 all receive the same savedStateHandle held by this
                // component. State written through one is seen by the others built from this
                // component.
                6 -> com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressViewModel(factory.savedStateHandle) as T


                // BecomeDriverRepository is built from AppComponent.provideAuthRepository, a call
                // that takes the component as its argument.
                7 -> app.ui.callbacks.ZenvoBexViewModel(
                    BecomeDriverRepository(
                        AppComponent.provideAuthRepository(factory.appComponent),
                    )
                ) as T

                // Auth repository, account, location provider and tariff repository are passed in
                // this constructor order.
                8 -> app.callbacks.TariffViewModel(
                    AppComponent.provideAuthRepository(appComponent),
                    appComponent.accountProvider.get(),
                    appComponent.locationProvider.get(),
                    appComponent.tariffRepository.get()
                ) as T

                // locationProvider.get() is called three times, once each for OrderPreferences,
                // LocationAdapter and AnalyticsProvider. Whether these share one object depends on
                // that provider.
                9 -> com.privatix.taxiritm.ui.order.make.content.options.extra.ExtraOptionsViewModel(
                    ApplicationProvider.provideApplication(appComponent.contextHolder),
                    OrderPreferences(appComponent.locationProvider.get()),
                    factory.savedStateHandle,
                    LocationAdapter(appComponent.locationProvider.get()),
                    AnalyticsProvider(appComponent.locationProvider.get())
                ) as T

                // userRepository.get() is called separately for each of the three wrappers:
                // WrappedValue, PlacesAdapter and UserLoader.
                10 -> app.favorites.support.FavoriteViewModel(
                    WrappedValue(factory.appComponent.userRepository.get()),
                    PlacesAdapter(factory.appComponent.userRepository.get()),
                    UserLoader(factory.appComponent.userRepository.get()),
                    appComponent.dataManager.get(),
                    appComponent.accountProvider.get()
                ) as T

                11 -> com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel(
                    ApplicationProvider.provideApplication(appComponent.contextHolder)
                ) as T

                // OrdersViewModel depends only on the component's orders state.
                12 -> app.orders.OrdersViewModel(
                    appComponent.ordersState.get()
                ) as T

                13 -> app.viewmodels.FeedbackViewModel(
                    appComponent.locationProvider.get(),
                    AppComponent.provideAuthRepository(appComponent),
                    appComponent.accountProvider.get()
                ) as T

                // The order history view model takes the order repository plus the account from
                // accountProvider.
                14 -> fragments.OrderHistoryViewModelNew(
                    appComponent.orderRepository(),
                    appComponent.accountProvider.get()
                ) as T

                // This is the largest graph. Use cases are built inline from orderRepository(),
                // locationProvider, accountProvider, tariffRepository and userRepository.
                // OrderCostTask and TariffCostTask each get their own OrderBodyFactory. Three
                // context-based helpers fetch the application context separately.
                15 -> com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel(
                    ApplicationProvider.provideApplication(appComponent.contextHolder),
                    appComponent.locationProvider.get(),
                    appComponent.accountProvider.get(),
                    GetOrderOptionsUseCaseImpl(
                        appComponent.orderRepository(),
                        appComponent.locationProvider.get()
                    ),
                    WrappedValue(appComponent.tariffRepository.get()),
                    WrappedValue(factory.appComponent.userRepository.get()),
                    GetHistoryUseCaseImpl(appComponent.orderRepository()),
                    GetListForCorpUseCaseImpl(factory.appComponent.orderRepository()),
                    PlacesAdapter(appComponent.locationRepository()),
                    WrappedValue(appComponent.locationRepository()),
                    OrderCostTask(
                        appComponent.orderRepository(),
                        OrderBodyFactory(appComponent.accountProvider.get())
                    ),
                    TariffCostTask(
                        appComponent.orderRepository(),
                        OrderBodyFactory(appComponent.accountProvider.get())
                    ),
                    RoutePointLabelFormatter(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder).also {
                            // Preconditions.checkNotNull throws NullPointerException when
                            // provideContext returns null, so a missing context fails before
                            // RoutePointLabelFormatter is constructed.
                            Preconditions.checkNotNull(it)
                        }
                    ),
                    DateLabelFormatter(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder).also {
                            // The context is fetched and checked again, separately, for
                            // DateLabelFormatter.
                            Preconditions.checkNotNull(it)
                        }
                    ),
                    ContextHolder().apply { value = appComponent.locationRepository() },
                    CanMakeOrderUseCaseImpl(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder).also {
                            // A third fetch and check supplies CanMakeOrderUseCaseImpl, which also
                            // receives the auth repository.
                            Preconditions.checkNotNull(it)
                        },
                        AppComponent.provideAuthRepository(appComponent)
                    ),
                    OrderPriceUseCase(
                        appComponent.locationProvider.get(),
                        AppComponent.provideAuthRepository(appComponent),
                        appComponent.userRepository.get()
                    ),
                    appComponent.profileRepository.get(),
                    factory.savedStateHandle
                ) as T
                // StopsViewModel needs only the shared savedStateHandle.
                16 -> com.privatix.taxiritm.ui.order.make.content.options.stops.StopsViewModel(
                    factory.savedStateHandle
                ) as T
                // Built from the user repository and the location provider, in that order.
                17 -> D2.M(
                    appComponent.userRepository.get(),
                    appComponent.locationProvider.get(),
                ) as T
                // 18 is the highest id. Any id outside 0..18 falls through to the else branch,
                // which throws AssertionError carrying that id.
                18 -> app.viewmodels.SelectPassengerContactViewModel(
                    ApplicationProvider.provideApplication(appComponent.contextHolder)
                ) as T

                else -> throw AssertionError(id)
            }
        }
    }
}
