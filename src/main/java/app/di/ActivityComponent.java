/*
 * Activity-level dependency container: it keeps the app-wide AppComponent and the retained
 * ServiceComponent, fills the fields of each supported activity, and hands out a view-model
 * factory and a fragment-level builder. Activity-scoped objects come from SwitchingProvider
 * instances keyed by an int id, each wrapped in DoubleCheck or SingleCheck so the first result is
 * cached. Those providers read this component's fields only when get() runs, so bindings chain:
 * asking for OrderViewState pulls the ErrorRetryAction binding, which pulls MainActivity, which
 * pulls the checked FragmentActivity. Every injection method first sets the same four fields,
 * accountUseCase, connectivityUseCase, ordersUseCase and userRepository, then the
 * activity-specific ones.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.auth.AuthFormState;
import builders.FragmentComponentBuilder;
import com.privatix.taxiritm.ui.activities.about.IntroActivity;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity;
import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity;
import com.privatix.taxiritm.ui.tariffs.TariffsActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.LazyClassKeyMap;
import app.ui.state.ErrorRetryAction;
import app.ui.state.OrderViewState;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import state.LocationState;
import mapper.OrderMapper;
import app.location.LocationTracker;
import app.usecases.ConnectivityUseCase;
import prefs.AppPreferences;
import viewmodel.ViewModelComponentBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityComponent extends ActivityComponentBase {
  /**
   * App-wide component that supplies the repositories, use cases and preferences read by the
   * injection methods and by ids 5 in SwitchingProvider.
   */
  public final AppComponent singletonC;

  /**
   * Retained component, handed on unchanged to the view-model and fragment builders.
   */
  public final ServiceComponent activityRetainedC;

  /**
   * Same object as this; passed to FragmentComponentBuilder.
   */
  public final ActivityComponent self = this;

  public final Provider<AuthFormState> helperProvider;

  public final Provider<FragmentActivity> fragmentActivityProvider;

  /**
   * Id 2: despite its declared type, the switch fills it from provideMainActivity.
   */
  public final Provider<ErrorRetryAction> preferencesProvider;

  public final Provider<OrderViewState> sessionProvider;

  public final Provider<OrderMapper> mapperProvider;

  public final Provider<LocationTracker> locationProvider;

  public final SavedStateHandleHolder savedStateHandleHolder;

  /**
   * The raw activity this component serves; id 3 checks it is a FragmentActivity before anything
   * uses it.
   */
  public final Activity activity;

  /**
   * Only wires providers and builds nothing. The assignment order does not matter because each
   * SwitchingProvider keeps this and reads the provider fields at get() time, as long as no get()
   * runs before the constructor returns.
   */
  public ActivityComponent(AppComponent singletonC, ServiceComponent activityRetainedC,
      SavedStateHandleHolder holder, Activity activityParam) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    savedStateHandleHolder = holder;
    activity = activityParam;
    // DoubleCheck caches the first result, so one AuthFormState is shared for this component's
    // lifetime.
    helperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, this, 0));
    SwitchingProvider fragmentActivitySwitch = new SwitchingProvider<>(singletonC, this, 3);
    // SingleCheck builds the value on the first get only, so the cast in case 3 runs once.
    fragmentActivityProvider = SingleCheck.provider(fragmentActivitySwitch);
    // Ids map to the switch below: 2 gives MainActivity, 1 OrderViewState, 4 OrderMapper, 5
    // LocationTracker, each cached for this component.
    preferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, this, 2));
    sessionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, this, 1));
    mapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, this, 4));
    locationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, this, 5));
  }

  /**
   * Narrows the cached FragmentActivity to MainActivity; inside any other activity the cast throws
   * ClassCastException, so id 2, and id 1 through it, work only when this component serves a
   * MainActivity.
   */
  public static MainActivity provideMainActivity(ActivityComponent component) {
    FragmentActivity fragmentActivity = component.fragmentActivityProvider.get();
    MainActivity mainActivity = (MainActivity) fragmentActivity;
    Preconditions.checkNotNullFromProvides(mainActivity);
    return mainActivity;
  }

  /**
   * Builds a fresh key map and a fresh ViewModelComponentBuilder on every call. The view-model
   * builder gets the app and retained components, not this one, so view models cannot reach
   * activity-scoped bindings through it.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // One shared TRUE value; only the keys carry meaning, so the map acts as a set of class names.
    Boolean present = Boolean.TRUE;
    // class names of the view models this activity may create
    Map keys = new LinkedHashMap();
    keys.put("history.AboutHistoryViewModel", present);
    keys.put("aboutscreen.AboutViewModel", present);
    keys.put("address.AddressViewModel", present);
    keys.put("app.viewmodels.BecomeCorpViewModel", present);
    keys.put("zenvobex.ZenvoBexViewModel", present);
    keys.put("app.profile.ProfileViewModel", present);
    keys.put("com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressViewModel", present);
    keys.put("app.ui.callbacks.ZenvoBexViewModel", present);
    keys.put("app.callbacks.TariffViewModel", present);
    keys.put("com.privatix.taxiritm.ui.order.make.content.options.extra.ExtraOptionsViewModel", present);
    keys.put("app.favorites.support.FavoriteViewModel", present);
    keys.put("com.privatix.taxiritm.ui.main.orderstate.panel.finish.PanelFinishViewModel", present);
    keys.put("app.orders.OrdersViewModel", present);
    keys.put("app.viewmodels.FeedbackViewModel", present);
    keys.put("fragments.OrderHistoryViewModelNew", present);
    keys.put("com.privatix.taxiritm.ui.order.make.content.options.OrderOptionsViewModel", present);
    keys.put("com.privatix.taxiritm.ui.order.make.content.options.stops.StopsViewModel", present);
    keys.put("D2.M", present);
    keys.put("app.viewmodels.SelectPassengerContactViewModel", present);
    // Nineteen entries precede this, so the empty branch is not taken and the keys end up in a
    // read-only wrapper.
    Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
    // LazyClassKeyMap lets lookups use Class keys while entries stay name strings, so the listed
    // classes need not be loaded up front.
    Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(map);
    ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonC, activityRetainedC);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, builder);
  }

  @Override
  public void injectPickAddressActivity(PickAddressActivity activity) {
    activity.accountUseCase = singletonC.accountProvider.get();
    // A new ConnectivityUseCase is made on each injection, in every method here, so no two
    // activities share one.
    activity.connectivityUseCase = new ConnectivityUseCase();
    activity.ordersUseCase = singletonC.authFlow.get();
    activity.userRepository = singletonC.userRepository.get();
    activity.setRepository(singletonC.locationRepository());
    // Id 5: built on first use from the cached FragmentActivity and the app-wide LocationState,
    // then reused for later calls on this component.
    activity.locationManager = locationProvider.get();
  }

  @Override
  public void injectOrderBuilderActivity(OrderBuilderActivity activity) {
    activity.accountUseCase = singletonC.accountProvider.get();
    activity.connectivityUseCase = new ConnectivityUseCase();
    activity.ordersUseCase = singletonC.authFlow.get();
    activity.userRepository = singletonC.userRepository.get();
    activity.preferences = singletonC.dataManager.get();
    singletonC.orderStateInteractor.get();
    activity.router = singletonC.userRepository.get();
    activity.dialogs = singletonC.locationRepository();
    activity.orderState = singletonC.tariffRepository.get();
    singletonC.accountProvider.get();
    singletonC.taxiApi.get();
    singletonC.ordersState.get();
  }

  @Override
  public void inject(AuthActivity activity) {
    activity.accountUseCase = singletonC.accountProvider.get();
    activity.connectivityUseCase = new ConnectivityUseCase();
    activity.ordersUseCase = singletonC.authFlow.get();
    activity.userRepository = singletonC.userRepository.get();
    // Each injection wraps the app-wide SharedPreferences in a new AppPreferences.
    activity.authPresenter = new AppPreferences(singletonC.sharedPreferences.get());
    // Same cached AuthFormState that any other user of helperProvider in this component receives.
    activity.authViewModel = helperProvider.get();
  }

  @Override
  public void inject(IntroActivity activity) {
    activity.accountUseCase = singletonC.accountProvider.get();
    activity.connectivityUseCase = new ConnectivityUseCase();
    activity.ordersUseCase = singletonC.authFlow.get();
    activity.userRepository = singletonC.userRepository.get();
    // Reads the app component's locationProvider, not this component's LocationTracker provider of
    // the same name.
    activity.preferences = singletonC.locationProvider.get();
  }

  @Override
  public void attach(MainActivity activity) {
    activity.accountUseCase = singletonC.accountProvider.get();
    activity.connectivityUseCase = new ConnectivityUseCase();
    activity.ordersUseCase = singletonC.authFlow.get();
    activity.userRepository = singletonC.userRepository.get();
    // Trace: sessionProvider.get() builds new OrderViewState(preferencesProvider.get()), which
    // calls provideMainActivity, which calls fragmentActivityProvider.get(), which casts the
    // activity; a failure at any step stops injection here.
    activity.accountViewModel = sessionProvider.get();
    activity.dataSource = AppComponent.provideMainNavigator(singletonC);
    activity.accountProvider = singletonC.accountProvider.get();
    activity.dataProvider = singletonC.userRepository.get();
    activity.preferences = new AppPreferences(singletonC.sharedPreferences.get());
    // Builds and caches the OrderMapper (id 4) for this component without storing it on the
    // activity.
    mapperProvider.get();
    activity.currentOrderProvider = singletonC.orderStateInteractor.get();
    activity.paymentController = singletonC.ordersState.get();
    activity.orderProvider = singletonC.orderRepository();
  }

  @Override
  public void onReasonSelected(SelectCancelReasonActivity activity) {
    activity.accountUseCase = singletonC.accountProvider.get();
    activity.connectivityUseCase = new ConnectivityUseCase();
    activity.ordersUseCase = singletonC.authFlow.get();
    activity.userRepository = singletonC.userRepository.get();
    activity.accountProvider = singletonC.accountProvider.get();
  }

  @Override
  public void inject(TariffsActivity activity) {
    activity.accountUseCase = singletonC.accountProvider.get();
    activity.connectivityUseCase = new ConnectivityUseCase();
    activity.ordersUseCase = singletonC.authFlow.get();
    activity.userRepository = singletonC.userRepository.get();
    activity.setViewModel(singletonC.tariffRepository.get());
    activity.setTariffsState(singletonC.userRepository.get());
    activity.accountState = singletonC.accountProvider.get();
  }

  /**
   * Each call returns a new builder given the app, retained and this activity component.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder(singletonC, activityRetainedC, self);
  }

  // creates the activity-scoped bindings by id
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent singletonC;

    public final ActivityComponent component;

    /**
     * Selects the case in get(); only 0 through 5 are handled.
     */
    public final int id;

    public SwitchingProvider(AppComponent singletonC, ActivityComponent component, int id) {
      this.singletonC = singletonC;
      this.component = component;
      this.id = id;
    }

    /**
     * Builds anew on every call; caching is left to the DoubleCheck or SingleCheck wrapper. The
     * (T) casts are unchecked, so each id must match the declared type of the provider it feeds.
     */
    @Override
    public T get() {
      switch (id) {
        case 0:
          return (T) new AuthFormState();
        case 1: {
          // Goes through the cached id 2 binding, so within this component every OrderViewState
          // gets the same action object.
          ErrorRetryAction action = component.preferencesProvider.get();
          return (T) new OrderViewState(action);
        }
        case 2:
          return (T) ActivityComponent.provideMainActivity(component);
        case 3: {
          Activity activity = component.activity;
          // A ClassCastException from the cast is rethrown as IllegalStateException naming the
          // activity, so the caller sees which activity broke the rule.
          try {
            activity = (FragmentActivity) activity;
          } catch (ClassCastException e) {
            throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
          }
          // A null activity is rejected here with NullPointerException instead of being cached.
          Preconditions.checkNotNullFromProvides(activity);
          return (T) activity;
        }
        case 4: {
          // Resolves id 3 first, so building the mapper fails the same way when the activity is
          // not a FragmentActivity.
          FragmentActivity fragmentActivity = component.fragmentActivityProvider.get();
          OrderMapper mapper = new OrderMapper();
          fragmentActivity.getSupportFragmentManager();
          return (T) mapper;
        }
        case 5: {
          FragmentActivity fragmentActivity = component.fragmentActivityProvider.get();
          LocationState locationState = singletonC.locationState.get();
          return (T) new LocationTracker(fragmentActivity, locationState);
        }
        default:
          // Carries the unhandled id, so for example a provider built with id 6 fails on its first
          // get().
          throw new AssertionError(id);
      }
    }
  }

  public static final class SwitchingIds {
    public static final int ACTIVITY_ID = 0;
  }
}
