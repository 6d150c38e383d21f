/*
 * Fills the dependency fields of fragments and dialogs by hand. Each injection method copies
 * values out of the app and activity components into the target's fields. One injector is built
 * per fragment: the constructor stores the components and that fragment, then initialize wraps
 * three SwitchingProvider instances in SingleCheck. As a result, the pager adapter, account view
 * model and favorites view model factory are created lazily and then cached for every target
 * injected through this injector. SwitchingProvider reads the injector's fragment and activity
 * component back only when its get() runs, and Hilt's view model factory lookup is passed straight
 * to the activity component.
 */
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
import profile.AccountViewModel;
import r2.PersonalAreaPagerAdapter;
import app.presenter.PresenterFactories.FavoritesPresenterFactory;
import app.presenter.PresenterFactories.AddressPresenterFactory;
import app.ui.multipleorder.RatingDialog;
import session.SessionInteractor;
import storage.Storage;
import S2.FavoritesViewModelFactory;

import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment;
import com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter.ContactUsFragment;
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet;
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment;
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment;
import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment;
import com.privatix.taxiritm.ui.auth.NumberFragment;
import com.privatix.taxiritm.ui.main.favorites.address.AddressSelectionFragment;
import com.privatix.taxiritm.ui.main.favorites.address.ChooseFavoriteAddressFragment;
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment;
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

import navigation.PanelNavigator;
import orderdetails.OrderDetailsFragment;

public final class FragmentInjector
        extends SingletonComponentBase {
    public final FragmentModule fragmentModule;
    public final ServiceComponent serviceComponent;
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;
    /**
     * The fragment this injector was created for. SwitchingProvider cases 0 and 2 read it when
     * their get() runs, so every target sharing this injector sees objects bound to this one
     * fragment.
     */
    public final Fragment fragment;
    /**
     * These three are set by initialize, so they are null until the constructor finishes. After
     * that, each holds a SingleCheck wrapper that keeps the first value its SwitchingProvider
     * returns.
     */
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

        // This runs last because initialize passes the activityComponent field, not a parameter,
        // to each SwitchingProvider. Calling it before that field is assigned would give them
        // null.
        initialize(fragmentModule, fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModule, final Fragment fragment) {
        // Ids 0, 1 and 2 select the cases in SwitchingProvider.get(). For example,
        // accountViewModelProvider.get() in inject(DetailFragment) and later in
        // inject(AccountFragment) on the same injector both return the single AccountViewModel
        // that case 1 built the first time.
        this.pagerAdapterProvider = SingleCheck.provider(new SwitchingProvider<>(activityComponent, this,  0));
        this.accountViewModelProvider = SingleCheck.provider(new SwitchingProvider<>(activityComponent, this,  1));
        this.favoritesViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(activityComponent, this,  2));
    }

    @Override
    public void injectFavoritesMainFragment(
            FavoritesMainFragment favoritesMainFragment) {
        // Most targets pair ordersUseCase, resourceProvider and paymentRepository (the tracking
        // base's fields) with localCache, ordersState and accountProvider in this order. Keep that
        // pairing when adding a target.
        favoritesMainFragment.ordersUseCase = appComponent.localCache.get();
        favoritesMainFragment.resourceProvider = appComponent.ordersState.get();
        favoritesMainFragment.paymentRepository = appComponent.accountProvider.get();
        // The activity comes from the static provideMainActivity(activityComponent) call, not from
        // a held provider; the panel methods below use the same call for their activity fields.
        favoritesMainFragment.activity = ActivityComponent.provideMainActivity(activityComponent);
        // resolved but not injected
        activityComponent.sessionProvider.get();
        favoritesMainFragment.dataManager = appComponent.dataManager.get();
        favoritesMainFragment.settings = appComponent.userRepository.get();
    }

    @Override
    public void injectOrderFeedbackDialog(
            OrderFeedbackDialog orderFeedbackDialog) {
        // Only two fields are set here; this dialog takes none of the three base fields that the
        // fragment targets receive.
        orderFeedbackDialog.mLocationManager = activityComponent.locationProvider.get();
        orderFeedbackDialog.orderState = appComponent.ordersState.get();
    }

    @Override
    public void injectOrderPanel(OrderPanelFragment orderPanelFragment) {
        orderPanelFragment.ordersUseCase = appComponent.localCache.get();
        orderPanelFragment.resourceProvider = appComponent.ordersState.get();
        orderPanelFragment.paymentRepository = appComponent.accountProvider.get();
        orderPanelFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        // Both cartStore and resourceProvider come from ordersState.get(). Whether they are one
        // object depends on how ordersState is scoped, not on this method.
        orderPanelFragment.cartStore = appComponent.ordersState.get();
        orderPanelFragment.sharedModel = activityComponent.sessionProvider.get();
        // resolved but not injected
        activityComponent.locationProvider.get();
        orderPanelFragment.router = appComponent.tariffRepository.get();
        orderPanelFragment.preferences = appComponent.dataManager.get();
        // resolved but not injected
        appComponent.locationProvider.get();
        // PanelNavigator is built with new on every call, so each injected panel gets its own
        // navigator rather than one taken from a component.
        orderPanelFragment.navigator = new PanelNavigator();
    }

    @Override
    public void inject(DetailFragment detailFragment) {
        detailFragment.ordersUseCase = appComponent.localCache.get();
        detailFragment.resourceProvider = appComponent.ordersState.get();
        detailFragment.paymentRepository = appComponent.accountProvider.get();
        detailFragment.viewModelFactory = appComponent.userRepository.get();
        // This value comes from the SingleCheck-wrapped provider, so this fragment shares its
        // AccountViewModel with any PersonalAreaMainFragment or AccountFragment injected through
        // the same injector.
        detailFragment.viewModel = accountViewModelProvider.get();
    }

    @Override
    public void injectAddressListFragment(
            AddressListFragment addressListFragment) {
        addressListFragment.ordersUseCase = appComponent.localCache.get();
        addressListFragment.resourceProvider = appComponent.ordersState.get();
        addressListFragment.paymentRepository = appComponent.accountProvider.get();
        addressListFragment.addressPresenter = appComponent.locationRepository();
    }

    @Override
    public void injectPanelStateSheet(PanelStateSheet panelStateSheet) {
        // The sheet gets only the three base fields and nothing from the activity component.
        panelStateSheet.ordersUseCase = appComponent.localCache.get();
        panelStateSheet.resourceProvider = appComponent.ordersState.get();
        panelStateSheet.paymentRepository = appComponent.accountProvider.get();
    }

    @Override
    public void injectReservedReviewPanel(ReservedReviewPanelFragment reservedReviewPanelFragment) {
        reservedReviewPanelFragment.ordersUseCase = appComponent.localCache.get();
        reservedReviewPanelFragment.resourceProvider = appComponent.ordersState.get();
        reservedReviewPanelFragment.paymentRepository = appComponent.accountProvider.get();
        reservedReviewPanelFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        reservedReviewPanelFragment.mainViewModel = activityComponent.sessionProvider.get();
        reservedReviewPanelFragment.ordersState = appComponent.ordersState.get();
    }


    @Override
    public void injectAboutHistoryFragment(AboutHistoryFragment aboutHistoryFragment) {
        aboutHistoryFragment.ordersUseCase = appComponent.localCache.get();
        aboutHistoryFragment.resourceProvider = appComponent.ordersState.get();
        aboutHistoryFragment.paymentRepository = appComponent.accountProvider.get();
    }


    @Override
    public void inject(NumberFragment numberFragment) {
        numberFragment.ordersUseCase = appComponent.localCache.get();
        numberFragment.resourceProvider = appComponent.ordersState.get();
        numberFragment.paymentRepository = appComponent.accountProvider.get();
        // viewModel comes from the activity component's helperProvider, the same source
        // ConfirmCodeFragment uses, so both auth screens draw it from the activity scope.
        numberFragment.viewModel = activityComponent.helperProvider.get();
        // provideAuthRepository() is a method call, not a get() on a held provider, so each
        // injection makes its own call.
        numberFragment.authRepository = AppComponent.provideAuthRepository(appComponent);
    }

    @Override
    public void inject(ChooseFavoriteAddressFragment chooseFavoriteAddressFragment) {
        // Only locationRepository is set; this fragment receives none of the base fields.
        chooseFavoriteAddressFragment.locationRepository = appComponent.locationRepository();
    }

    @Override
    public void injectPersonalAreaMainFragment(PersonalAreaMainFragment personalAreaMainFragment) {
        personalAreaMainFragment.ordersUseCase = appComponent.localCache.get();
        personalAreaMainFragment.resourceProvider = appComponent.ordersState.get();
        personalAreaMainFragment.paymentRepository = appComponent.accountProvider.get();
        personalAreaMainFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        personalAreaMainFragment.personalAreaViewModel = activityComponent.sessionProvider.get();
        // The next three values come from this injector's own SingleCheck providers. The pager
        // adapter is bound to the child fragment manager of this injector's fragment, and
        // navigationHelper runs case 2, which casts that fragment to PersonalAreaMainFragment.
        personalAreaMainFragment.pagerAdapter = pagerAdapterProvider.get();
        personalAreaMainFragment.accountViewModel = accountViewModelProvider.get();
        personalAreaMainFragment.cardsRepository = appComponent.userRepository.get();
        // shareInfoProvider takes the app-level locationProvider, which is a different provider
        // from the activity component's locationProvider.
        personalAreaMainFragment.shareInfoProvider = appComponent.locationProvider.get();
        personalAreaMainFragment.navigationHelper = favoritesViewModelFactoryProvider.get();
    }

    @Override
    public void inject(OrderStateFragment orderStateFragment) {
        orderStateFragment.ordersUseCase = appComponent.localCache.get();
        orderStateFragment.resourceProvider = appComponent.ordersState.get();
        orderStateFragment.paymentRepository = appComponent.accountProvider.get();
        orderStateFragment.mainActivity = ActivityComponent.provideMainActivity(activityComponent);
        orderStateFragment.orderStateViewModel = activityComponent.sessionProvider.get();
        orderStateFragment.reserveStore = appComponent.dataManager.get();
        // Two different locationProviders are read here: the activity component's feeds
        // bottomSheetController and the app component's feeds authManager. Swapping them changes
        // which scope each field comes from.
        orderStateFragment.bottomSheetController = activityComponent.locationProvider.get();
        orderStateFragment.authManager = appComponent.locationProvider.get();
        orderStateFragment.orderRepository = appComponent.orderStateInteractor.get();
        orderStateFragment.orderHolder = appComponent.ordersState.get();
        orderStateFragment.locationRepository = appComponent.userRepository.get();
        orderStateFragment.userSession = appComponent.accountProvider.get();
        // A new ComponentBundle is made on each injection. It carries the three scopes this
        // injector holds, passed in the app, service, activity order its constructor expects.
        orderStateFragment.dependencyFactory =
                new ComponentBundle(appComponent, serviceComponent, activityComponent);
    }

    @Override
    public void injectAddressToolbarFragment(AddressToolbarFragment addressToolbarFragment) {
        // resolved but not injected
        activityComponent.sessionProvider.get();
        addressToolbarFragment.helper = appComponent.locationRepository();
    }

    @Override
    public void inject(SelectPaymentMethodDialog selectPaymentMethodDialog) {
        // These use the same three sources as inject(ChangePaymentMethodDialog), so the two
        // payment dialogs are filled identically.
        selectPaymentMethodDialog.profileRepository = appComponent.userRepository.get();
        selectPaymentMethodDialog.accountState = appComponent.accountProvider.get();
        selectPaymentMethodDialog.preferencesManager = appComponent.locationProvider.get();
    }

    @Override
    public void inject(ConfirmCodeFragment confirmCodeFragment) {
        confirmCodeFragment.ordersUseCase = appComponent.localCache.get();
        confirmCodeFragment.resourceProvider = appComponent.ordersState.get();
        confirmCodeFragment.paymentRepository = appComponent.accountProvider.get();
        confirmCodeFragment.viewModel = activityComponent.helperProvider.get();
        confirmCodeFragment.repository = AppComponent.provideAuthRepository(appComponent);
        confirmCodeFragment.settings = appComponent.userRepository.get();
        // resolved but not injected
        appComponent.locationProvider.get();
        // storage and paymentRepository are both built on accountProvider.
        confirmCodeFragment.storage = new Storage(appComponent.accountProvider.get());
        // SessionInteractor is constructed here around smsHandler's value, so each injection makes
        // a new interactor instead of reusing a provided one.
        confirmCodeFragment.sessionInteractor = new SessionInteractor(appComponent.smsHandler.get());
    }

    @Override
    public void injectSimplePanelReview(SimplePanelReviewFragment simplePanelReviewFragment) {
        simplePanelReviewFragment.ordersUseCase = appComponent.localCache.get();
        simplePanelReviewFragment.resourceProvider = appComponent.ordersState.get();
        simplePanelReviewFragment.paymentRepository = appComponent.accountProvider.get();
        simplePanelReviewFragment.cartStore = appComponent.ordersState.get();
        simplePanelReviewFragment.addressFormatter = appComponent.orderStateInteractor.get();
        simplePanelReviewFragment.activity = ActivityComponent.provideMainActivity(activityComponent);
        simplePanelReviewFragment.mainViewModel = activityComponent.sessionProvider.get();
        // orderRepository() is called directly rather than through a held provider, so every
        // injection makes a new call.
        simplePanelReviewFragment.pageSettings = appComponent.orderRepository();
    }

    @Override
    public void inject(AccountFragment accountFragment) {
        accountFragment.ordersUseCase = appComponent.localCache.get();
        accountFragment.resourceProvider = appComponent.ordersState.get();
        accountFragment.paymentRepository = appComponent.accountProvider.get();
        accountFragment.viewModelFactory = appComponent.userRepository.get();
        // viewModel and adapter come from this injector's SingleCheck providers. adapter runs case
        // 2, whose cast needs this injector's fragment to be a PersonalAreaMainFragment; otherwise
        // get() throws ClassCastException.
        accountFragment.viewModel = accountViewModelProvider.get();
        accountFragment.adapter = favoritesViewModelFactoryProvider.get();
        accountFragment.accountProvider = appComponent.locationProvider.get();
    }

    @Override
    public void injectDriverFoundPanel(DriverFoundPanelFragment driverFoundPanelFragment) {
        driverFoundPanelFragment.ordersUseCase = appComponent.localCache.get();
        driverFoundPanelFragment.resourceProvider = appComponent.ordersState.get();
        driverFoundPanelFragment.paymentRepository = appComponent.accountProvider.get();
        // The activity, sharedModel and cartStore sources match those in injectWaitPanel.
        driverFoundPanelFragment.mParentActivity = ActivityComponent.provideMainActivity(activityComponent);
        driverFoundPanelFragment.sharedModel = activityComponent.sessionProvider.get();
        driverFoundPanelFragment.cartStore = appComponent.ordersState.get();
    }

    @Override
    public void injectPanelFinishFragment(PanelFinishFragment panelFinishFragment) {
        panelFinishFragment.ordersUseCase = appComponent.localCache.get();
        panelFinishFragment.resourceProvider = appComponent.ordersState.get();
        panelFinishFragment.paymentRepository = appComponent.accountProvider.get();
        // resolved but not injected
        appComponent.locationProvider.get();
        panelFinishFragment.userRepository = appComponent.userRepository.get();
        panelFinishFragment.appDataSource = appComponent.accountProvider.get();
        // the order payment after the ride goes through it
        panelFinishFragment.orderRepository = appComponent.orderRepository();
    }

    @Override
    public void injectNewSearchingPanel(NewSearchingPanelFragment newSearchingPanelFragment) {
        newSearchingPanelFragment.ordersUseCase = appComponent.localCache.get();
        newSearchingPanelFragment.resourceProvider = appComponent.ordersState.get();
        newSearchingPanelFragment.paymentRepository = appComponent.accountProvider.get();
        newSearchingPanelFragment.cartStore = appComponent.ordersState.get();
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
        contactUsFragment.accountProvider = appComponent.accountProvider.get();
    }

    @Override
    public void injectWaitPanel(WaitPanelFragment waitPanelFragment) {
        waitPanelFragment.ordersUseCase = appComponent.localCache.get();
        waitPanelFragment.resourceProvider = appComponent.ordersState.get();
        waitPanelFragment.paymentRepository = appComponent.accountProvider.get();
        waitPanelFragment.mParentActivity = ActivityComponent.provideMainActivity(activityComponent);
        waitPanelFragment.sharedModel = activityComponent.sessionProvider.get();
        waitPanelFragment.cartStore = appComponent.ordersState.get();
    }

    @Override
    public void inject(
            AddFavoriteAddressBottomSheet addFavoriteAddressBottomSheet) {
        // Only the activity-scoped sessionProvider value is set; nothing is taken from the app
        // component.
        addFavoriteAddressBottomSheet.mainViewModel = activityComponent.sessionProvider.get();
    }

    @Override
    public void injectEditFavoriteFragment(EditFavoriteFragment editFavoriteFragment) {
    }

    @Override
    public void injectOrderHistoryFragment(OrderHistoryFragment orderHistoryFragment) {
    }

    @Override
    public void injectCorporateConnectDialog(
            CorporateConnectDialog corporateConnectDialog) {
        corporateConnectDialog.accountState = appComponent.accountProvider.get();
    }

    @Override
    public void injectAddressSelectionFragment(
            AddressSelectionFragment addressSelectionFragment) {
        addressSelectionFragment.locationRepository = appComponent.locationRepository();
        addressSelectionFragment.userRepository = appComponent.userRepository.get();
    }

    @Override
    public void injectRatingDialog(RatingDialog ratingDialog) {
        // This sets resourceProvider from ordersState, while
        // OrderStateFragmentInjector.injectRatingDialog fills the ordersState field from the same
        // provider. Which field ends up set depends on which injector runs.
        ratingDialog.resourceProvider = appComponent.ordersState.get();
    }

    @Override
    public void inject(OrderDetailsFragment orderDetailsFragment) {
        orderDetailsFragment.viewModelFactory = appComponent.orderRepository();
        orderDetailsFragment.navigator = appComponent.orderStateInteractor.get();
        // resolved but not injected
        appComponent.ordersState.get();
    }

    @Override
    public void injectChooseAddressDialog(ChooseAddressDialog chooseAddressDialog) {
        chooseAddressDialog.orderRepository = appComponent.locationRepository();
    }

    @Override
    public void injectOrderOptionsDialogFragment(
            OrderOptionsDialogFragment orderOptionsDialogFragment) {
        orderOptionsDialogFragment.optionsProvider = appComponent.userRepository.get();
    }

    @Override
    public void inject(ChangePaymentMethodDialog changePaymentMethodDialog) {
        changePaymentMethodDialog.profileRepository = appComponent.userRepository.get();
        changePaymentMethodDialog.accountState = appComponent.accountProvider.get();
        changePaymentMethodDialog.preferencesManager = appComponent.locationProvider.get();
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
        aboutFragment.ordersUseCase = appComponent.localCache.get();
        aboutFragment.resourceProvider = appComponent.ordersState.get();
        aboutFragment.paymentRepository = appComponent.accountProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns whatever the activity component supplies; this injector adds nothing to that
        // factory.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Chooses what to build from its id, rather than using one class per binding. It holds the
     * injector and the activity component and reads them only when get() runs.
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
                case 0:
                    // A new adapter is built on each call; the SingleCheck wrapper from initialize
                    // is what makes pagerAdapterProvider hand back one instance. The adapter uses
                    // the fragment's child fragment manager, so the fragment must already be
                    // attached when get() first runs, or getChildFragmentManager() throws
                    // IllegalStateException.
                    return (T) new PersonalAreaPagerAdapter(activityComponent.activity,
                            fragmentInjector.fragment.getChildFragmentManager());
                case 1:
                    return (T) new AccountViewModel();
                case 2: {
                    // The cast throws ClassCastException unless this injector was built for a
                    // PersonalAreaMainFragment. Both presenter factories are then constructed
                    // around that same fragment instance.
                    PersonalAreaMainFragment personalAreaFragment =
                            (PersonalAreaMainFragment) fragmentInjector.fragment;
                    // Throws NullPointerException if the fragment is null, before either factory
                    // is built.
                    Preconditions.checkNotNullFromProvides(personalAreaFragment);
                    AddressPresenterFactory addressPresenterFactory =
                            new AddressPresenterFactory(personalAreaFragment);
                    Preconditions.checkNotNullFromProvides(personalAreaFragment);
                    FavoritesPresenterFactory favoritesPresenterFactory =
                            new FavoritesPresenterFactory(personalAreaFragment);
                    return (T) new FavoritesViewModelFactory(addressPresenterFactory, favoritesPresenterFactory);
                }
                // Any id other than 0, 1 or 2 fails with an AssertionError carrying that id, so a
                // new provider needs its own case here.
                default: throw new AssertionError(id);
            }
        }
    }
}
