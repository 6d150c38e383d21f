/*
 * Hosts the main screen: a navigation drawer with a header bound to accountViewModel, a
 * NavController graph, and activity-result launchers that route results to small callback classes.
 * onCreate wires analytics, navigation, location permission and the long-lived RxJava
 * subscriptions kept in disposables2, which onDestroy disposes before stopping OrderStatusService.
 * initViews starts four independent loads whose subscriptions go through addDisposable instead.
 * Incoming intents pass through handleIntent, onResume may reopen AuthActivity to confirm a sent
 * SMS, and onAccountLoaded pushes account data into the drawer menu and header.
 */
package com.privatix.taxiritm.ui.main;

import app.account.AccountProvider;
import orders.OrdersState;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ui.binding2.DrawerBinding;
import app.ui.binding2.GenderLanguageBinding;

import com.appsflyer.AppsFlyerLib;
import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.services.OrderStatusService;
import com.privatix.taxiritm.ui.activities.about.IntroActivity;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.order.make.OrderBuilderActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import consumers.FieldAppender;
import app.functions.ResultConsumer;


import app.corporate.CorporateConnectDialog;

import errors.ErrorConsumer;


import gpssettings.LocationSettingsChecker;

import interactor.OrderStateInteractor;

import java.util.ArrayList;

import app.profile.ActionRouter;
import listeners.ResultDispatcher;
import listeners.ResultRouter;
import app.profile.WrappedCallback;

import app.location.LocationTracker;

import com.google.android.gms.location.LocationSettingsRequest;

import logging.Logger2;

import app.ui.state.AppsFlyerDeepLinkListener;
import app.ui.state.HiltComponentActivity;
import app.ui.state.MainAccountObserver;
import app.ui.state.MainAuthChangeListener;
import app.ui.state.MainConfigObserver;
import app.ui.state.MainDrawerClickListener;
import app.ui.state.MainNavDestinationListener;
import app.ui.state.ErrorRetryAction;
import app.ui.state.MainOrdersObserver;
import mainui.MainRefreshAction;
import app.ui.state.MainPaymentCallback;
import app.ui.state.OrderViewState;

import mappers.RepositoryFunction;

import navadapter.NavItemListenerAdapter;

import navigation.NavigationItemListener;

import prefs.AppPreferences;

import pro.userx.UserX;

import repositories.DataSource;
import app.data.location.OrderRepository;
import app.data.location.UserRepository;

import repositoriesimpl.DataSourceImpl;

import common.DefaultCallback;

import routers.ConsumerRouter;
import routers.PermissionResultRouter;
import app.callbacks2.TaggedCallback;
import routers.TaskResultListener;

import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions;
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardLauncher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

import app.callbacks2.CallbackHandler;

import snackbars.SnackbarHelper;
import snackbars.SnackbarTouchListener;

import app.util2.AttachCardHost;
import app.util2.PhoneNumbers;

public class MainActivity extends HiltComponentActivity implements ErrorRetryAction, AttachCardHost {
   public static final int defaultFlag = 0;
   /**
    * View state bound into the drawer header in onCreate and filled by onAccountLoaded.
    */
   public OrderViewState accountViewModel;
   public DataSource dataSource;
   public AppPreferences preferences;
   public UserRepository dataProvider;
   public AccountProvider accountProvider;
   public OrderStateInteractor currentOrderProvider;
   public OrderRepository orderProvider;
   public OrdersState paymentController;
   public DrawerBinding binding;
   public AlertDialog dialog2;
   public NavController navController;
   /**
    * Created in onCreate; holds only the subscriptions made there and is disposed in onDestroy.
    */
   public CompositeDisposable disposables2;
   public GenderLanguageBinding navHeaderBinding;
   /**
    * checkGpsAndLocation sets this after its first location-settings request, so later calls skip
    * asking again while it stays true.
    */
   public boolean locationRequested = false;
   public boolean pendingFlag = false;
   /**
    * AndroidX requires registration before the activity is started, so all launchers are created
    * as field initializers or in the constructor, ahead of onCreate.
    */
   public final ActivityResultLauncher<AttachCardOptions> attachCardLauncher = registerForActivityResult(AttachCardLauncher.Contract.INSTANCE,
         (ActivityResultCallback) new ActionRouter(6, this));
   public final ActivityResultLauncher<Intent> addCardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DefaultCallback());
   public final ActivityResultLauncher<Intent> profileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainRefreshAction(this));
   public final ActivityResultLauncher<Intent> orderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(6, this));
   public final ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainOrdersObserver(this, 2));
   public final ActivityResultLauncher<Intent> locationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainPaymentCallback(this, 2));
   public final ActivityResultLauncher<Intent> promoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainPaymentCallback(this, 0));
   public final ActivityResultLauncher<Intent> orderBuilderLauncher;
   public final ActivityResultLauncher<String[]> permissionLauncher;

   /**
    * The remaining launchers are registered here, still during construction, so each is ready
    * before onCreate runs.
    */
   public MainActivity() {
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultRouter(8, this));
      orderBuilderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainConfigObserver(this));
      permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultRouter(4, this));
   }

   @Override
   public final ActivityResultLauncher<AttachCardOptions> getAttachCardLauncher() {
      return this.attachCardLauncher;
   }

   @Override
   public final void retry() {
      // Retrying from an error state through ErrorRetryAction only opens the navigation drawer; no
      // request is repeated here.
      this.binding.drawer.openDrawer(8388611);
   }

   /**
    * Opens the main menu, the drawer that retry() opens; the review panels call it after a
    * successful sign-in.
    */
   public final void showMainMenuDialog() {
      retry();
   }

   /**
    * Starts four independent loads at once: remote data mapped by RepositoryFunction, user
    * settings, a refresh of the current order, and the active orders. Each observer is handed to
    * addDisposable rather than disposables2, so the dispose in onDestroy does not cover them.
    * Errors on the first two go to ErrorConsumer, while the orders error goes to
    * MainOrdersObserver.
    */
   @Override
   public final void initViews() {
      Logger2.log("Connection established");
      DataSourceImpl source = (DataSourceImpl) this.dataSource;
      Single request = source.api.fetchData();
      RepositoryFunction mapper = new RepositoryFunction(12, source);
      // The request and the RepositoryFunction mapping run on the io scheduler.
      // MainConfigObserver is called back on the main thread.
      Single mapped = request.map(mapper).subscribeOn(Schedulers.io());
      Scheduler scheduler = AndroidSchedulers.mainThread();
      Single observed = mapped.observeOn(scheduler);
      MainConfigObserver configObserver = new MainConfigObserver(this);
      ErrorConsumer errorConsumer = new ErrorConsumer(7);
      ConsumerSingleObserver observer = new ConsumerSingleObserver<>(configObserver, errorConsumer);
      observed.subscribe(observer);
      addDisposable(observer);
      // No subscribeOn or observeOn is added here, so ConsumerRouter runs on whichever thread
      // getSettings emits on.
      Single userRequest = this.dataProvider.getSettings();
      ConsumerRouter userConsumer = new ConsumerRouter(9, this);
      ErrorConsumer userErrorConsumer = new ErrorConsumer(7);
      ConsumerSingleObserver userObserver = new ConsumerSingleObserver<>(userConsumer, userErrorConsumer);
      userRequest.subscribe(userObserver);
      addDisposable(userObserver);
      Logger2.log("updateCurrentOrder");
      // CallbackCompletableObserver takes the error handler first and the completion action
      // second, so MainRefreshAction runs only when the update completes and DefaultCallback
      // receives any failure.
      Completable update = this.currentOrderProvider.updateCurrentOrder();
      DefaultCallback updateError = new DefaultCallback();
      MainRefreshAction refreshAction = new MainRefreshAction(this);
      CallbackCompletableObserver updateObserver = new CallbackCompletableObserver(updateError, refreshAction);
      update.subscribe(updateObserver);
      addDisposable(updateObserver);
      // The orders query runs on the io scheduler, and its results arrive on the main
      // thread.
      Single orders = this.orderProvider.getActiveOrders().subscribeOn(Schedulers.io());
      Scheduler ordersScheduler = AndroidSchedulers.mainThread();
      Single observedOrders = orders.observeOn(ordersScheduler);
      // The order list goes to ResultConsumer on success; MainOrdersObserver is only the error
      // path in this chain.
      ResultConsumer ordersConsumer = new ResultConsumer(7);
      MainOrdersObserver ordersError = new MainOrdersObserver(this, 1);
      ConsumerSingleObserver ordersObserver = new ConsumerSingleObserver<>(ordersConsumer, ordersError);
      observedOrders.subscribe(ordersObserver);
      addDisposable(ordersObserver);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Created before anything subscribes, because the payment and account subscriptions later in
      // this method are added to it.
      this.disposables2 = new CompositeDisposable();
      this.setTheme(2132082739);
      this.binding = (DrawerBinding) DataBindingUtil.setContentView(this, 2131558492);
      // The intro opens only when INTRO_SHOWN is false and IntroActivity.isActive is false, which
      // keeps a recreation from stacking a second intro.
      if (!this.preferences.sharedPreferences.getBoolean("INTRO_SHOWN", false)) {
         Logger2.log("start called");
         if (!IntroActivity.isActive) {
            Intent introIntent = new Intent(this, IntroActivity.class);
            introIntent.putExtra("LAUNCHED_MANUALLY", false);
            this.startActivity(introIntent);
         }
      }

      AccountProvider provider = this.accountProvider;
      AppsFlyerLib.getInstance().start(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
      AppsFlyerLib.getInstance().setCollectIMEI(false);
      AppsFlyerLib.getInstance().setCollectAndroidID(true);
      AppsFlyerLib.getInstance().setCurrencyCode("RUB");
      // The two literals always differ, so this block runs on every creation: UserX is set up and,
      // if the account has a number, the user id is set to its normalized digits.
      if (!TextUtils.equals("release", "debug")) {
         UserX.init("YOUR_USERX_API_KEY");
         UserX.setMediumVideoQuality();
         Account account = provider.getAccount();
         if (!TextUtils.isEmpty(account.getNumber())) {
            UserX.setUserId(PhoneNumbers.normalizeDigits(account.getNumber()));
         }

         UserX.setCatchExceptions(true);
      }

      AppsFlyerDeepLinkListener listener = new AppsFlyerDeepLinkListener(this);
      AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", listener, this);
      // One destination listener gets the activity and the other gets the drawer view, so both
      // respond to each destination change.
      this.navController = Navigation.findNavController(this, 2131362528);
      this.navController.setGraph(2131820547);
      this.navController.addOnDestinationChangedListener(new MainNavDestinationListener(this, 0));
      LayoutInflater inflater = LayoutInflater.from(this);
      // Inflated without attaching to the drawer and added as a header further down, which
      // onAccountLoaded later reads back with getHeaderView(0).
      this.navHeaderBinding = DataBindingUtil.inflate(inflater, 2131558701, this.binding.navigationView, false, null);
      this.navHeaderBinding.setViewModel(this.accountViewModel);
      NavigationView navigationView = this.binding.navigationView;
      NavController controller = this.navController;
      CallbackHandler itemRouter = new CallbackHandler(6, this);
      navigationView.setNavigationItemSelectedListener(new NavItemListenerAdapter(new NavigationItemListener(itemRouter, controller, navigationView)));
      controller.addOnDestinationChangedListener(new MainNavDestinationListener(navigationView, 1));
      this.navHeaderBinding.getRoot().setOnClickListener(new MainDrawerClickListener(this));
      this.navHeaderBinding.genderGroup.setOnCheckedChangeListener(new MainAuthChangeListener(this));
      this.binding.navigationView.addHeaderView(this.navHeaderBinding.getRoot());
      // With permission already held the GPS check runs at once; otherwise the permission request
      // is launched and its result goes to PermissionResultRouter.
      if (LocationTracker.hasLocationPermission(this)) {
         this.checkGpsAndLocation();
      } else {
         String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
         this.permissionLauncher.launch(permissions);
      }

      // Unlike AuthActivity, the launch intent is handled on every creation, with no check of the
      // saved state.
      this.handleIntent(this.getIntent());
      this.setNoInternetView(this.binding.leftOverlay.getRoot());
      // Order updates have no scheduler switch, so MainOrdersObserver runs on whichever thread
      // updates emits on; FieldAppender receives errors.
      this.disposables2.add(this.paymentController.updates.subscribe(new MainOrdersObserver(this, 0), new FieldAppender(10)));
      CompositeDisposable paymentBag = this.disposables2;
      OrdersState payments = this.paymentController;
      TaggedCallback paymentCallback = new TaggedCallback(8, this);
      // Payment events are collected into one list and delivered to TaggedCallback on the main
      // thread. The subscription lives in disposables2.
      Observable events = payments.events;
      // toList emits only when events completes, so TaggedCallback is called once with the whole
      // list, and never if the stream stays open. Functions.ON_ERROR_MISSING has no handler of its
      // own and passes errors to RxJava's global error handler.
      Single collect = events.toList();
      Scheduler paymentScheduler = AndroidSchedulers.mainThread();
      Single paymentSingle = collect.observeOn(paymentScheduler);
      Consumer<Throwable> errorHandler = Functions.ON_ERROR_MISSING;
      ConsumerSingleObserver paymentObserver = new ConsumerSingleObserver<>(paymentCallback, errorHandler);
      paymentSingle.subscribe(paymentObserver);
      paymentBag.add(paymentObserver);
      CompositeDisposable accountBag = this.disposables2;
      AccountProvider accounts = this.accountProvider;
      MainAccountObserver accountObserver = new MainAccountObserver(this);
      Scheduler accountScheduler = AndroidSchedulers.mainThread();
      // Account changes reach MainAccountObserver on the main thread, one call per emission, until
      // disposables2 is disposed.
      Observable accountStream = accounts.updates.observeOn(accountScheduler);
      LambdaObserver accountSubscription = new LambdaObserver<>(accountObserver, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
      accountStream.subscribe(accountSubscription);
      accountBag.add(accountSubscription);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The onCreate subscriptions end first; OrderStatusService is then stopped whenever this
      // activity is destroyed, including by a configuration change.
      this.disposables2.dispose();
      this.stopService(new Intent(this, OrderStatusService.class));
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Intents delivered to an existing instance get the same deeplink and 3DS handling as the
      // launch intent.
      this.handleIntent(intent);
   }

   @Override
   public final void onPause() {
      super.onPause();
      // dialog2 is not cleared after dismissing, so a later pause dismisses the same dialog again.
      AlertDialog dialog = this.dialog2;
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   /**
    * Shows the reason passed to restart as a snackbar. The host view is the view with that layout
    * id, else the content view, else a new detached View, so a helper can always be built.
    */
   @Override
   public final void onPostCreate(Bundle bundle) {
      super.onPostCreate(bundle);
      if (this.getIntent() != null) {
         String reason = this.getIntent().getStringExtra("EXTRA_RESTART_REASON");
         if (!TextUtils.isEmpty(reason)) {
            View topContainer = this.findViewById(2131362226);
            SnackbarHelper snackbarHelper;
            if (topContainer != null) {
               snackbarHelper = new SnackbarHelper(topContainer);
            } else {
               View contentView = this.findViewById(android.R.id.content);
               if (contentView != null) {
                  snackbarHelper = new SnackbarHelper(contentView);
               } else {
                  View dummyView = new View(this);
                  snackbarHelper = new SnackbarHelper(dummyView);
               }
            }
            SnackbarHelper helper = snackbarHelper;
            if (helper.snackbar.isShown()) {
               helper.snackbar = helper.create();
            }
            helper.messageView.setText(reason);
            BaseTransientBottomBar snackbar = helper.snackbar;
            snackbar.setDuration(0);
            SnackbarTouchListener touchListener = new SnackbarTouchListener();
            snackbar.getView().setOnTouchListener(touchListener);
            helper.snackbar.show();
         }

      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      Logger2.tag("lifecycle").log("onResume activity");
      AppPreferences pref = this.preferences;
      // This runs on every resume, so while the number stays stored each return here opens
      // AuthActivity again; ARG_SHOW_CONFIRM makes it navigate to its confirm step and ARG_NUMBER
      // fills its phone prefix.
      String phoneNumber = pref.sharedPreferences.getString("SMS_SENT_NUMBER", null);
      if (!TextUtils.isEmpty(phoneNumber)) {
         Intent intent = new Intent(this, AuthActivity.class);
         intent.putExtra("ARG_SHOW_CONFIRM", true);
         intent.putExtra("ARG_NUMBER", phoneNumber);
         this.startActivity(intent);
      }
   }

   /**
    * Pushes one account into the drawer: two menu items are enabled only when signed in, the
    * header view state takes the name, bonuses, avatar and corporate flag, and the balance item's
    * action view shows the bonuses through R.string.balance. For a signed-out account the header's
    * radio group is reset to a fixed choice.
    */
   @Override
   public final void onAccountLoaded(Account account) {
      boolean auth = account.isAuth();
      Menu menu = this.binding.navigationView.getMenu();
      menu.findItem(2131362698).setEnabled(auth);
      menu.findItem(2131362366).setEnabled(auth);
      OrderViewState viewState = this.accountViewModel;
      boolean isAuth = account.isAuth();
      viewState.loading.set(isAuth);
      viewState.authorized.set(isAuth);
      int titleRes;
      if (isAuth) {
         titleRes = R.string.sign_in_to_account;
      } else {
         titleRes = R.string.sign_in;
      }

      viewState.errorMessageRes.set(titleRes);
      MutableLiveData<Boolean> enabled = viewState.enabled;
      String value = account.getName();
      viewState.errorMessage.set(value);
      value = account.getBonuses();
      viewState.subtitle.set(value);
      boolean corporateActivated = account.isCorporateActivated();
      viewState.visible.set(corporateActivated);
      value = account.getAvatar();
      viewState.title.set(value);
      // enabled is set last, after every other header field already holds the new account's
      // values.
      enabled.setValue(Boolean.TRUE);
      // subtitle was just set to account.getBonuses(), so reading it back gives that string; for
      // bonuses "150" the balance text is R.string.balance formatted with "150".
      String bonuses = (String) this.accountViewModel.subtitle.get();
      TextView balanceView = (TextView) this.binding.navigationView.getMenu().findItem(2131362080).getActionView().findViewById(2131362075);
      int balanceRes = R.string.balance;
      Object[] args = new Object[]{bonuses};
      balanceView.setText(this.getString(balanceRes, args));
      if (!auth) {
         // getHeaderView(0) returns the header added in onCreate; both null checks skip the reset
         // if the header or group is missing.
         View header = this.binding.navigationView.getHeaderView(0);
         if (header != null) {
            RadioGroup group = (RadioGroup) header.findViewById(2131363034);
            if (group != null) {
               group.check(2131362784);
            }
         }
      }
   }

   /**
    * Treats location as enabled only when a LocationManager exists and the secure location_mode
    * setting equals 3; a missing setting is logged and counts as 0. When location is off and not
    * yet requested, it builds one LocationRequest, asks LocationSettingsChecker to check it, then
    * sets locationRequested whether or not the check could start. Example: mode 1 with
    * locationRequested false gives one request, and any later call returns without one.
    */
   public final void checkGpsAndLocation() {
      Logger2.log("GPS check initiated");
      boolean locationEnabled;
      if (((LocationManager) this.getSystemService("location")) != null) {
         int locationMode;
         try {
            locationMode = Settings.Secure.getInt(this.getContentResolver(), "location_mode");
         } catch (Settings.SettingNotFoundException e) {
            Logger2.tag("GEO").logError(e, "settings not found");
            locationMode = 0;
         }

         if (locationMode == 3) {
            locationEnabled = true;
         } else {
            locationEnabled = false;
         }
      } else {
         locationEnabled = false;
      }

      if (!locationEnabled && !this.locationRequested) {
         ArrayList<LocationRequest> requests = new ArrayList<>();
         LocationRequest request = LocationRequest.create().setPriority(102).setInterval(3600000L).setFastestInterval(600000L);
         // The 102 priority from the chained call is replaced here by 100, so the request carries
         // priority 100 with a one-hour interval and a ten-minute fastest interval.
         request.setPriority(100);
         requests.add(request);
         LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
         try {
            Single<Boolean> future = new LocationSettingsChecker(this).check(settingsRequest);
            WrappedCallback failureCallback = new WrappedCallback(this);
            TaskResultListener resultListener = new TaskResultListener(8);
            // TaskResultListener receives the check's Boolean result and WrappedCallback any
            // failure; an IllegalStateException thrown while starting the check is caught, and the
            // flag is still set.
            future.subscribe(new ConsumerSingleObserver<>(resultListener, failureCallback));
         } catch (IllegalStateException e) {
         }
         this.locationRequested = true;
      }
   }

   /**
    * ACTION_DIAL only opens the dialer with the number filled in and places no call; when no app
    * handles it, the exception is caught and nothing happens. A null number becomes the text
    * "tel:null" through string concatenation.
    */
   public final void dialPhone(String number){
       Uri uri = Uri.parse("tel:" + number);
       Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
       try {
           startActivity(dialIntent);
       } catch (ActivityNotFoundException e) {}
   }

   /**
    * Adds flag 131072 to the incoming intent, sends any data URI to OrderBuilderActivity through
    * orderBuilderLauncher, whose result goes to MainConfigObserver, and sets threeDsPending to
    * FALSE when EXTRA_3DS is true. A null intent does nothing, and an intent without data is
    * logged as "empty".
    */
   public final void handleIntent(Intent intent) {
      if (intent != null) {
         intent.addFlags(131072);
         Uri deeplink = intent.getData();
         if (deeplink != null) {
            Logger2.tag("DEEPLINK").log(deeplink.toString());
            Intent builderIntent = new Intent(this, OrderBuilderActivity.class);
            builderIntent.putExtra("EXTRA_DEEPLINK", deeplink);
            this.orderBuilderLauncher.launch(builderIntent);
         } else {
            Logger2.tag("DEEPLINK").log("empty");
         }

         if (intent.getBooleanExtra("EXTRA_3DS", false)) {
            this.paymentController.threeDsPending = Boolean.FALSE;
         }
      }

   }

   /**
    * Pops everything up to and including the graph's start destination, then navigates to one
    * fixed destination and checks the drawer item with the same id, so the menu highlight matches
    * the screen.
    */
   public final void resetNavigation(){
       NavController navController = this.navController;
       navController.popBackStack(navController.getGraph().getStartDestination(), true);
       navController.navigate(2131362700);
       binding.navigationView.setCheckedItem(2131362700);
   }

   /**
    * Starts a fresh MainActivity with flags 0x10008000 and EXTRA_RESTART_REASON; onPostCreate of
    * the new instance shows that reason in a snackbar when it is non-empty.
    */
   public static void restart(Context context, String reason){
       Intent intent = new Intent(context, MainActivity.class);
       intent.addFlags(0x10008000);
       intent.putExtra("EXTRA_RESTART_REASON", reason);
       context.startActivity(intent);
   }

   /**
    * Shows CorporateConnectDialog only for a non-null, signed-in account with no corporate data,
    * leaving the answer to the dialog through resultListener. Every other case, including a null
    * account, calls listener.onResult(false) at once, so listener must not be null there.
    */
   public static void checkCorporateData(Account account, FragmentManager fragmentManager, CorporateConnectDialog.ResultListener listener) {
      if (account != null && account.isAuth() && account.getCorporateData() == null) {
         CorporateConnectDialog dialog = new CorporateConnectDialog();
         dialog.resultListener = listener;
         dialog.show(fragmentManager, null);
      } else {
         listener.onResult(false);
      }
   }

   /**
    * Shows or hides four drawer items together; one of them is the balance item that
    * onAccountLoaded fills in, so hiding it also hides that text.
    */
   public final void setMenuVisible(boolean visible) {
      Menu menu = this.binding.navigationView.getMenu();
      menu.findItem(2131362997).setVisible(visible);
      menu.findItem(2131362080).setVisible(visible);
      menu.findItem(2131362740).setVisible(visible);
      menu.findItem(2131362062).setVisible(visible);
   }
}
