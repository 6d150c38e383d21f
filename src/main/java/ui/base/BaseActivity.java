/*
 * Base screen that localizes its context, caps font scaling, and ties Rx subscriptions, dialogs,
 * the snackbar and the no-internet view to the activity lifecycle. onCreate makes a fresh
 * disposable container, onPostCreate hands off to the subclass's initViews, and onDestroy
 * dismisses dialogs and disposes that container. onResume registers the shared network monitor and
 * subscribes three observers on the main thread; onPause disposes those same observers and
 * unregisters the monitor, so the two must stay paired. The subclass or its injector must set
 * connectivityUseCase, ordersUseCase and accountUseCase before onResume, since onResume
 * dereferences all three.
 */
package ui.base;

import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import app.account.AccountProvider;
import app.callbacks2.ArgBoundConsumer;
import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackHandler;
import app.callbacks2.ResultHandler;
import app.data.location.UserRepository;
import app.locale.LanguageResolver;
import app.net.utils.NetworkUtils;
import state.NetworkMonitor;
import app.ui2.SnackbarCustomView;
import state.AuthFlow;
import app.usecases.ConnectivityUseCase;
import app.util2.KeyboardUtil;
import app.util2.MessageDialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.data.dto.RetrofitException;

import java.util.ArrayList;

/**
 * Subclasses must implement initViews; the rest of the lifecycle handling is inherited.
 */
public abstract class BaseActivity extends LoggingActivity {

    /**
     * Handlers are consulted in insertion order by onBackPressed.
     */
    public final ArrayList<BackPressHandler> backPressHandlers = new ArrayList<>();
    public AccountProvider accountUseCase;
    public AuthFlow ordersUseCase;
    public ConnectivityUseCase connectivityUseCase;
    public UserRepository userRepository;
    public SnackbarCustomView snackbarCustomView;
    /**
     * True between onResume and onPause.
     */
    public boolean isResumed = false;
    public View noInternetView;
    public ProgressDialog progressDialog;
    public Dialog dialog;
    /**
     * Observer set in onResume on accountUseCase.updates and disposed in onPause.
     */
    public LambdaObserver<Object> bannerSubscriber;
    /**
     * Observer set in onResume on connectivityUseCase.updates; it is the only one of the three
     * with its own error handler.
     */
    public LambdaObserver<Object> accountSubscriber;
    /**
     * Observer set in onResume on ordersUseCase.updates and disposed in onPause.
     */
    public LambdaObserver<Object> contextSubscriber;
    /**
     * Replaced in onCreate and disposed in onDestroy; addDisposable rebuilds it if it is already
     * disposed.
     */
    public CompositeDisposable disposable;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every resource lookup through this activity uses the resolved language, because the
        // wrapped context becomes the base context.
        var lang = LanguageResolver.getLanguage(newBase);
        Context context = LanguageResolver.wrapContext(newBase, lang);
        super.attachBaseContext(context);
    }

    public final void addDisposable(Disposable disposableItem) {
        // A new container replaces one that is absent or disposed; otherwise items join
        // the existing one.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
        disposable.add(disposableItem);
    }

    /**
     * Clearing the reference means a later showDialog or onPause does not dismiss the same dialog
     * twice.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void dismissProgress() {
        // Only dismisses a dialog that is showing; exceptions from dismiss are swallowed.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            boolean handled = false;
            // Every handler runs even after one returns true, because did is computed before the
            // OR; the default back action runs only if none consumed the press.
            for (BackPressHandler handler : backPressHandlers) {
                boolean did = handler.handleBackPressed();
                handled = handled || did;
            }
            if (!handled)
                super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep font size normal
        Configuration configuration = getResources().getConfiguration();
        // Font scale is capped at 1.3: with a system scale of 1.5 and density 3.0, fontScale
        // becomes 1.3 and scaledDensity becomes 1.3 × 3.0 = 3.9.
        if (configuration.fontScale > 1.3) {
            configuration.fontScale = 1.3f;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Without a window manager the capped scale is not applied.
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
                metrics.scaledDensity = configuration.fontScale * metrics.density;
                getBaseContext().getResources().updateConfiguration(configuration, metrics);
            }
        }
        // keep new disposable
        disposable = new CompositeDisposable();
    }

    /** The screen's loads start once the subclass's onCreate has set its views. */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
        dismissDialog();
        disposable.dispose();
    }

    @Override
    public void onPause() {
        // Disposes the three observers created in onResume, so that updates stop while the screen
        // is paused.
        DisposableHelper.dispose(contextSubscriber);
        DisposableHelper.dispose(accountSubscriber);
        DisposableHelper.dispose(bannerSubscriber);
        isResumed = false;
        // stop watching for connectivity
        if (NetworkMonitor.instance == null) {
            NetworkMonitor.instance = new NetworkMonitor();
        }
        NetworkMonitor networkMonitor = NetworkMonitor.instance;
        // Exceptions are ignored, so a callback that is not registered does not break onPause.
        try {
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback);
        } catch (Exception ignored) {
        }
        dismissDialog();
        dismissProgress();
        View view = getCurrentFocus();
        if (view != null) {
            // Hides the soft keyboard from whichever view holds focus.
            KeyboardUtil.hideKeyboard(view);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // watch for connectivity
        if (NetworkMonitor.instance == null) {
            NetworkMonitor.instance = new NetworkMonitor();
        }
        // Registration needs connectivityUseCase to be set by now.
        NetworkMonitor.instance.register(this, connectivityUseCase);
        // Each observer is kept in a field so onPause can dispose it; the three fields do not
        // share names with the streams they observe.
        accountSubscriber = new LambdaObserver<>(new ArgBoundConsumer(5, this), new ResultHandler(3, this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        connectivityUseCase.updates.observeOn(AndroidSchedulers.mainThread()).subscribe(accountSubscriber);
        // ON_ERROR_MISSING sends errors from this stream to RxJava's global error handler as an
        // OnErrorNotImplementedException.
        contextSubscriber = new LambdaObserver<>(new CallbackDispatcher(6, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        ordersUseCase.updates.observeOn(AndroidSchedulers.mainThread()).subscribe(contextSubscriber);
        bannerSubscriber = new LambdaObserver<>(new CallbackHandler(5, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        accountUseCase.updates.observeOn(AndroidSchedulers.mainThread()).subscribe(bannerSubscriber);

    }

    /**
     * Hook with an empty default; subclasses override it to react to a loaded account.
     */
    public void onAccountLoaded(Account acc) {
    }

    public abstract void initViews();

    /** Shows a message in the screen's snackbar, anchored to the content view. */
    public void showMessage(String message) {
        // The snackbar view is built once, lazily, and then reused for every message.
        if (snackbarCustomView == null) {
            snackbarCustomView = new SnackbarCustomView(findViewById(android.R.id.content));
        }
        snackbarCustomView.messageView.setText(message);
        snackbarCustomView.snackbar.show();
    }

    public void setNoInternetView(View view) {
        this.noInternetView = view;
    }

    public final void showNoInternetView(boolean show) {
        Timber.d("show no internet view: %s", show);
        // Falls back to the layout's view_no_internet view when none was set; if neither exists,
        // the call does nothing.
        if (noInternetView == null) {
            noInternetView = findViewById(R.id.view_no_internet);
        }
        if (noInternetView != null) {
            noInternetView.setVisibility(show ? View.VISIBLE : View.GONE);
            // Each call sets a new listener; a click re-checks connectivity and hides the view
            // once a network is available.
            noInternetView.setOnClickListener(new SafeClickListener() {
                @Override
                public final void onSafeClick(View view) {
                    boolean internetAvailable = NetworkUtils.isNetworkAvailable(getBaseContext());
                    showNoInternetView(!internetAvailable);
                }
            });
        }
    }

    public final void showDialog(Dialog dialog) {
        // Dialogs are not shown while the activity is finishing.
        if (!isFinishing()) {
            // hide keyboard
            View v = getCurrentFocus();
            if (v != null) KeyboardUtil.hideKeyboard(v);
            // Only one dialog is tracked, so the previous one is dismissed before the new one is
            // stored.
            dismissDialog();
            this.dialog = dialog;
            this.dialog.show();
        }
    }

    public final void showError(Throwable error) {
        Timber.e(error);
        dismissDialog();
        dismissProgress();
        String errorMessage = error.getLocalizedMessage();
        // A null or empty localized message is replaced by the generic failure string.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.failure);
        }
        if (error instanceof RetrofitException retrofitError) {
            // A Retrofit error with code 404 or 429 shows nothing; open dialogs and progress are
            // still cleared and the error is still logged.
            if (retrofitError.getCode() == 404 || retrofitError.getCode() == 429) {
                return;
            }
        }
        // An unknown-host failure shows a non-cancelable alert titled with the no-internet string;
        // every other error uses the shared message dialog.
        if (error instanceof RetrofitException retrofitError
                && retrofitError.getKind() == RetrofitException.Kind.UNKNOWN_HOST) {
            String title = getString(R.string.error_no_internet_exist);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(errorMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            showDialog(dialog);
        } else {
            Dialog dialog = MessageDialogs.createMessageDialog(this, errorMessage);
            showDialog(dialog);
        }
    }

    /*
     * --- PROGRESS DIALOGS
     */
    public void showProgress() {
        // One progress dialog is built on first use and reused: it is indeterminate, not
        // cancelable, and shows the loading text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        // Exceptions from show are swallowed.
        try {
            progressDialog.show();
        } catch (Exception ignored) {
        }
    }
}
