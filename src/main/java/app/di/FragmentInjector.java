package app.di;

import androidx.fragment.app.Fragment;

import app.chooseaddress.binding.AddressListFragment;
import app.corp.dialog.OrderFeedbackDialog;
import app.corporate.CorporateConnectDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.di.module.FragmentModule;
import app.fragment.AccountFragment;
import app.fragment.DetailFragment;
import app.panel.PanelStateSheet;
import app.personal.AccountViewModel;
import app.personal.PersonalAreaPagerAdapter;
import app.presenter.PresenterFactories.FavoritesPresenterFactory;
import app.presenter.SheetStateHolder.AddressPresenterFactory;
import app.ui.multipleorder.RatingDialog;
import app.viewmodel.FavoritesViewModelFactory;

import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment;
import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment;
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet;
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment;
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment;
import com.privatix.taxiritm.ui.auth.NumberFragment;
import com.privatix.taxiritm.ui.main.favorites.address.AddressSelectionFragment;
import com.privatix.taxiritm.ui.main.favorites.address.ChooseFavoriteAddressFragment;
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.DriverFoundPanelFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.NewSearchingPanelFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.OrderPanelFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.ReservedReviewPanelFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.SimplePanelReviewFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.WaitPanelFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishFragment;
import com.privatix.taxiritm.ui.main.orderstate.toolbar.AddressToolbarFragment;
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog;
import com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsDialogFragment;
import com.privatix.taxiritm.ui.order.make.dialog.ChangePaymentMethodDialog;
import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog;

import orderdetails.OrderDetailsFragment;

/**
 * Fills one target's fields from the app, service and activity components given to the
 * constructor. Providers that need a fragment read the fragment passed to the constructor, not the
 * object being injected.
 */
public final class FragmentInjector
        extends SingletonComponentBase {
    public final FragmentModule fragmentModule;
    public final ServiceComponent serviceComponent;
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;
    public final Fragment fragment;
    public Provider<PersonalAreaPagerAdapter> pagerAdapterProvider;
    public Provider<AccountViewModel> accountViewModelProvider;
    public Provider<FavoritesViewModelFactory> favoritesViewModelFactoryProvider;

    public FragmentInjector(
            AppComponent appComponent,
            ServiceComponent serviceComponent,
            ActivityComponent activityComponent,
            FragmentModule fragmentModule,
            Fragment fragment) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
        this.fragmentModule = fragmentModule;
        this.fragment = fragment;

        // The fields must be set first. initialize() hands the activityComponent field and this to
        // each SwitchingProvider, so calling it earlier would capture a null component.
        initialize(fragmentModule, fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModule, final Fragment fragment) {
        // Ids 0, 1 and 2 must match the cases in SwitchingProvider.get(). An unknown id is not
        // rejected here; get() throws AssertionError for it.
        this.pagerAdapterProvider = SingleCheck.provider(new SwitchingProvider<>(activityComponent, this,  0));
        // inject(DetailFragment), inject(AccountFragment) and injectPersonalAreaMainFragment all
        // read this one wrapped provider.
        this.accountViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(activityComponent, this,  1));
        // This provider needs the injector's fragment to be a PersonalAreaMainFragment; see case 2
        // below.
        this.favoritesViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(activityComponent, this,  2));
    }

    @Override
    public void injectFavoritesMainFragment(
            FavoritesMainFragment favoritesMainFragment) {
        // Most targets pair userState, ordersState and accountState with localCache, sessionStore
        // and dataSource in this order. Keep that pairing when adding a target.
        favoritesMainFragment.userState = appComponent.localCache.get();
        favoritesMainFragment.ordersState = appComponent.sessionStore.get();
        favoritesMainFragment.accountState = appComponent.dataSource.get();
        // provideMainActivity is a static call that takes the component, not a provider field, so
        // it runs on every injection.
        favoritesMainFragment.activity = ActivityComponent.provideMainActivity(activityComponent);
        // resolved but not injected
        activityComponent.sessionProvider.get();
        favoritesMainFragment.dataManager = appComponent.tokenStore.get();
        favoritesMainFragment.settings = appComponent.routeRepository.get();
    }

    @Override
    public void injectOrderFeedbackDialog(
            OrderFeedbackDialog orderFeedbackDialog) {
        orderFeedbackDialog.locationTracker = activityComponent.locationProvider.get();
        orderFeedbackDialog.orderState = appComponent.sessionStore.get();
    }

    @Override
    public void injectOrderPanel(OrderPanelFragment orderPanelFragment) {
        orderPanelFragment.userState = appComponent.localCache.get();
        orderPanelFragment.ordersState = appComponent.sessionStore.get();
        orderPanelFragment.accountState = appComponent.dataSource.get();
        orderPanelFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        // cartStore and ordersState both come from sessionStore, so a change to that provider
        // affects both fields.
        orderPanelFragment.cartStore = appComponent.sessionStore.get();
        orderPanelFragment.sharedModel = activityComponent.sessionProvider.get();
        // resolved but not injected
        activityComponent.locationProvider.get();
        orderPanelFragment.router = appComponent.profileRepository.get();
        orderPanelFragment.preferences = appComponent.tokenStore.get();
        // resolved but not injected
        appComponent.preferencesSource.get();
        orderPanelFragment.navigator = appComponent.routeRepository.get();
    }

    @Override
    public void inject(DetailFragment detailFragment) {
        detailFragment.userState = appComponent.localCache.get();
        detailFragment.ordersState = appComponent.sessionStore.get();
        detailFragment.accountState = appComponent.dataSource.get();
        detailFragment.viewModelFactory = appComponent.routeRepository.get();
        detailFragment.viewModel = accountViewModelProvider.get();
    }

    @Override
    public void injectAddressListFragment(
            AddressListFragment addressListFragment) {
        addressListFragment.userState = appComponent.localCache.get();
        addressListFragment.ordersState = appComponent.sessionStore.get();
        addressListFragment.accountState = appComponent.dataSource.get();
        addressListFragment.addressPresenter = appComponent.orderRepository.get();
    }

    @Override
    public void injectPanelStateSheet(PanelStateSheet panelStateSheet) {
        panelStateSheet.userState = appComponent.localCache.get();
        panelStateSheet.ordersState = appComponent.sessionStore.get();
        panelStateSheet.accountState = appComponent.dataSource.get();
    }

    @Override
    public void injectReservedReviewPanel(ReservedReviewPanelFragment reservedReviewPanelFragment) {
        reservedReviewPanelFragment.userState = appComponent.localCache.get();
        reservedReviewPanelFragment.ordersState = appComponent.sessionStore.get();
        reservedReviewPanelFragment.accountState = appComponent.dataSource.get();
        reservedReviewPanelFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        reservedReviewPanelFragment.mainViewModel = activityComponent.sessionProvider.get();
        reservedReviewPanelFragment.cartStore = appComponent.sessionStore.get();
    }


    @Override
    public void injectAboutHistoryFragment(AboutHistoryFragment aboutHistoryFragment) {
        aboutHistoryFragment.userState = appComponent.localCache.get();
        aboutHistoryFragment.ordersState = appComponent.sessionStore.get();
        aboutHistoryFragment.accountState = appComponent.dataSource.get();
    }


    @Override
    public void inject(NumberFragment numberFragment) {
        numberFragment.userState = appComponent.localCache.get();
        numberFragment.ordersState = appComponent.sessionStore.get();
        numberFragment.accountState = appComponent.dataSource.get();
        numberFragment.viewModel = activityComponent.helperProvider.get();
        // createSessionRepository() is a method call, not a get() on a held provider, so each
        // injection makes its own call.
        numberFragment.authRepository = appComponent.createSessionRepository();
    }

    @Override
    public void inject(ChooseFavoriteAddressFragment chooseFavoriteAddressFragment) {
        chooseFavoriteAddressFragment.locationRepository = appComponent.orderRepository.get();
    }

    @Override
    public void injectPersonalAreaMainFragment(PersonalAreaMainFragment personalAreaMainFragment) {
        personalAreaMainFragment.userState = appComponent.localCache.get();
        personalAreaMainFragment.ordersState = appComponent.sessionStore.get();
        personalAreaMainFragment.accountState = appComponent.dataSource.get();
        personalAreaMainFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        personalAreaMainFragment.personalAreaViewModel = activityComponent.sessionProvider.get();
        // The adapter is built on the injector's fragment, not necessarily this target; see case 0
        // below for the attach requirement.
        personalAreaMainFragment.pagerAdapter = pagerAdapterProvider.get();
        personalAreaMainFragment.accountViewModel = accountViewModelProvider.get();
        personalAreaMainFragment.cardsRepository = appComponent.routeRepository.get();
        personalAreaMainFragment.shareInfoProvider = appComponent.preferencesSource.get();
        // The provider casts the injector's fragment to PersonalAreaMainFragment. This holds when
        // that fragment is the one being injected here.
        personalAreaMainFragment.navigationHelper = favoritesViewModelFactoryProvider.get();
    }

    @Override
    public void inject(OrderStateFragment orderStateFragment) {
        orderStateFragment.userState = appComponent.localCache.get();
        orderStateFragment.ordersState = appComponent.sessionStore.get();
        orderStateFragment.accountState = appComponent.dataSource.get();
        orderStateFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        orderStateFragment.orderStateViewModel = activityComponent.sessionProvider.get();
        orderStateFragment.reserveStore = appComponent.tokenStore.get();
        orderStateFragment.bottomSheetController = activityComponent.locationProvider.get();
        orderStateFragment.authManager = appComponent.preferencesSource.get();
        orderStateFragment.orderRepository = appComponent.leaveHandler.get();
        // orderHolder and ordersState share sessionStore, and userSession and accountState share
        // dataSource.
        orderStateFragment.orderHolder = appComponent.sessionStore.get();
        orderStateFragment.locationRepository = appComponent.routeRepository.get();
        orderStateFragment.userSession = appComponent.dataSource.get();
        // A new bundle is made on each injection. It carries the same three components this
        // injector was built with, but not the fragment.
        orderStateFragment.dependencyFactory =
                new ComponentBundle(appComponent, serviceComponent, activityComponent);
    }

    @Override
    public void injectAddressToolbarFragment(AddressToolbarFragment addressToolbarFragment) {
        // resolved but not injected
        activityComponent.sessionProvider.get();
        addressToolbarFragment.orderRepository = appComponent.orderRepository.get();
    }

    @Override
    public void inject(SelectPaymentMethodDialog selectPaymentMethodDialog) {
        selectPaymentMethodDialog.profileRepository = appComponent.routeRepository.get();
        selectPaymentMethodDialog.accountState = appComponent.dataSource.get();
        selectPaymentMethodDialog.preferencesManager = appComponent.preferencesSource.get();
    }

    @Override
    public void inject(ConfirmCodeFragment confirmCodeFragment) {
        confirmCodeFragment.userState = appComponent.localCache.get();
        confirmCodeFragment.ordersState = appComponent.sessionStore.get();
        confirmCodeFragment.accountState = appComponent.dataSource.get();
        confirmCodeFragment.viewModel = activityComponent.helperProvider.get();
        confirmCodeFragment.appDatabase = appComponent.createSessionRepository();
        confirmCodeFragment.orderRepository = appComponent.routeRepository.get();
        // resolved but not injected
        appComponent.preferencesSource.get();
        // authRepository and accountState are both read from dataSource.
        confirmCodeFragment.authRepository = appComponent.dataSource.get();
        confirmCodeFragment.authService = appComponent.smsHandler.get();
    }

    @Override
    public void injectSimplePanelReview(SimplePanelReviewFragment simplePanelReviewFragment) {
        simplePanelReviewFragment.userState = appComponent.localCache.get();
        simplePanelReviewFragment.ordersState = appComponent.sessionStore.get();
        simplePanelReviewFragment.accountState = appComponent.dataSource.get();
        simplePanelReviewFragment.cartStore = appComponent.sessionStore.get();
        simplePanelReviewFragment.addressFormatter = appComponent.leaveHandler.get();
        simplePanelReviewFragment.activity = ActivityComponent.provideMainActivity(activityComponent);
        simplePanelReviewFragment.mainViewModel = activityComponent.sessionProvider.get();
        // createUserRepository() is called directly rather than through a held provider, so every
        // injection makes a new call.
        simplePanelReviewFragment.pageSettings = appComponent.createUserRepository();
    }

    @Override
    public void inject(AccountFragment accountFragment) {
        accountFragment.userState = appComponent.localCache.get();
        accountFragment.ordersState = appComponent.sessionStore.get();
        accountFragment.accountState = appComponent.dataSource.get();
        accountFragment.viewModelFactory = appComponent.routeRepository.get();
        accountFragment.viewModel = accountViewModelProvider.get();
        // This has the same precondition as case 2 of SwitchingProvider. The injector's fragment
        // must be a PersonalAreaMainFragment, or the cast there throws ClassCastException.
        accountFragment.adapter = favoritesViewModelFactoryProvider.get();
        accountFragment.accountProvider = appComponent.preferencesSource.get();
    }

    @Override
    public void injectDriverFoundPanel(DriverFoundPanelFragment driverFoundPanelFragment) {
        driverFoundPanelFragment.userState = appComponent.localCache.get();
        driverFoundPanelFragment.ordersState = appComponent.sessionStore.get();
        driverFoundPanelFragment.accountState = appComponent.dataSource.get();
        driverFoundPanelFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        driverFoundPanelFragment.sharedModel = activityComponent.sessionProvider.get();
        driverFoundPanelFragment.cartStore = appComponent.sessionStore.get();
    }

    @Override
    public void injectPanelFinishFragment(PanelFinishFragment panelFinishFragment) {
        panelFinishFragment.userState = appComponent.localCache.get();
        panelFinishFragment.ordersState = appComponent.sessionStore.get();
        panelFinishFragment.accountState = appComponent.dataSource.get();
        // resolved but not injected
        appComponent.preferencesSource.get();
        panelFinishFragment.userRepository = appComponent.createUserRepository();
        panelFinishFragment.appDataSource = appComponent.dataSource.get();
    }

    @Override
    public void injectNewSearchingPanel(NewSearchingPanelFragment newSearchingPanelFragment) {
        newSearchingPanelFragment.userState = appComponent.localCache.get();
        newSearchingPanelFragment.ordersState = appComponent.sessionStore.get();
        newSearchingPanelFragment.accountState = appComponent.dataSource.get();
        newSearchingPanelFragment.cartStore = appComponent.sessionStore.get();
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
        contactUsFragment.sharedBinding = appComponent.dataSource.get();
    }

    @Override
    public void injectWaitPanel(WaitPanelFragment waitPanelFragment) {
        waitPanelFragment.userState = appComponent.localCache.get();
        waitPanelFragment.ordersState = appComponent.sessionStore.get();
        waitPanelFragment.accountState = appComponent.dataSource.get();
        waitPanelFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        waitPanelFragment.sharedModel = activityComponent.sessionProvider.get();
        waitPanelFragment.cartStore = appComponent.sessionStore.get();
    }

    @Override
    public void inject(
            AddFavoriteAddressBottomSheet addFavoriteAddressBottomSheet) {
        addFavoriteAddressBottomSheet.mainViewModel = activityComponent.sessionProvider.get();
    }

    @Override
    public void injectCorporateConnectDialog(
            CorporateConnectDialog corporateConnectDialog) {
        corporateConnectDialog.accountState = appComponent.dataSource.get();
    }

    @Override
    public void injectAddressSelectionFragment(
            AddressSelectionFragment addressSelectionFragment) {
        addressSelectionFragment.locationRepository = appComponent.orderRepository.get();
    }

    @Override
    public void injectRatingDialog(RatingDialog ratingDialog) {
        ratingDialog.ordersState = appComponent.sessionStore.get();
    }

    @Override
    public void inject(OrderDetailsFragment orderDetailsFragment) {
        orderDetailsFragment.viewModelFactory = appComponent.createUserRepository();
        orderDetailsFragment.navigator = appComponent.leaveHandler.get();
        // resolved but not injected
        appComponent.sessionStore.get();
    }

    @Override
    public void injectChooseAddressDialog(ChooseAddressDialog chooseAddressDialog) {
        chooseAddressDialog.orderRepository = appComponent.orderRepository.get();
    }

    @Override
    public void injectOrderOptionsDialogFragment(
            OrderOptionsDialogFragment orderOptionsDialogFragment) {
        orderOptionsDialogFragment.optionsProvider = appComponent.routeRepository.get();
    }

    @Override
    public void inject(ChangePaymentMethodDialog changePaymentMethodDialog) {
        changePaymentMethodDialog.profileRepository = appComponent.routeRepository.get();
        changePaymentMethodDialog.accountState = appComponent.dataSource.get();
        changePaymentMethodDialog.preferencesManager = appComponent.preferencesSource.get();
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
        aboutFragment.userState = appComponent.localCache.get();
        aboutFragment.ordersState = appComponent.sessionStore.get();
        aboutFragment.accountState = appComponent.dataSource.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // This delegates to the activity component. This injector adds no bindings of its own to
        // the builder.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Builds the value for one id. It holds the injector rather than copying its fields, so the
     * fragment is read at get() time, after construction has finished.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ActivityComponent activityComponent;
        public final FragmentInjector fragmentInjector;
        public final int id;

        public SwitchingProvider(
                ActivityComponent activityComponent,
                FragmentInjector fragmentInjector,
                int id) {
            this.activityComponent = activityComponent;
            this.fragmentInjector = fragmentInjector;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                // The adapter is bound to the child FragmentManager of the injector's fragment.
                // getChildFragmentManager() throws IllegalStateException before that fragment is
                // attached.
                case 0:
                    return (T) new PersonalAreaPagerAdapter(activityComponent.activity,
                            fragmentInjector.fragment.getChildFragmentManager());
                case 1:
                    // Each get() here constructs a new AccountViewModel. Whether callers share one
                    // depends on the wrapper applied in initialize().
                    return (T) new AccountViewModel();
                case 2: {
                    // This cast throws ClassCastException unless the injector was built for a
                    // PersonalAreaMainFragment. A null fragment passes the cast.
                    PersonalAreaMainFragment personalAreaFragment =
                            (PersonalAreaMainFragment) fragmentInjector.fragment;
                    Preconditions.checkNotNullFromProvides(personalAreaFragment);
                    // Both presenter factories receive the same fragment instance.
                    AddressPresenterFactory addressPresenterFactory =
                            new AddressPresenterFactory(personalAreaFragment);
                    Preconditions.checkNotNullFromProvides(personalAreaFragment);
                    FavoritesPresenterFactory favoritesPresenterFactory =
                            new FavoritesPresenterFactory(personalAreaFragment);
                    return (T) new FavoritesViewModelFactory(addressPresenterFactory, favoritesPresenterFactory);
                }
                // Reached only for ids other than 0 to 2. AssertionError puts the id in its
                // message.
                default: throw new AssertionError(id);
            }
        }
    }
}
