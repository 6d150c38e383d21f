/*
 * Runnable that picks one of four jobs by an integer type. Type 0 validates a bundle of default
 * event parameters, merges it into the stored defaults, trims them to a limit, saves them and
 * queues an upload. Type 1 queues a ProcessTask on the scheduler. Type 2 hands a task result to a
 * success listener while holding the holder's lock. Any other type finishes a sign-in by passing
 * an account accessor and scopes to a client connection, or by reporting a failure.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import apiclient.ClientConnection;
import apiclient.ClientHandle;
import apiclient.SignInSession;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import common.AccountAccessorProxy;
import common.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import common.ResolveAccountResponse;
import connection.ConnectionResult;
import signin.SignInResult;
import tasks.SuccessListener;
import tasks.Task2;
import tasks.TaskHolder;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public final class MultiTask implements Runnable {
    /**
     * Selects the branch in run. The classes that payload and target are cast to depend on this
     * value, so a mismatched pair throws ClassCastException.
     */
    public final int type;
    public final Object payload;
    public final Object target;

    public MultiTask(Object payload, int type, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Convenience form for type 0, where target is the service and payload the bundle of
     * parameters, which may be null.
     */
    public MultiTask(MeasurementService measurementService, Bundle bundle) {
        this.type = 0;
        this.target = measurementService;
        this.payload = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MeasurementService measurementService = (MeasurementService) this.target;
                MeasurementManager measurementManager = measurementService.manager;
                Bundle bundle = (Bundle) this.payload;
                // A null bundle skips validation and replaces the stored defaults with an empty
                // Bundle, clearing them all.
                if (bundle != null) {
                    Preferences preferences = measurementManager.prefs;
                    MeasurementManager.requireComponent(preferences);
                    // Starts from the stored defaults, so keys absent from the new bundle are
                    // kept.
                    Bundle defaults = preferences.defaultEventParams.get();
                    Iterator<String> it = bundle.keySet().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String next = it.next();
                            Object value = bundle.get(next);
                            // Only String, Long and Double values are accepted. Other non-null
                            // values are always logged and skipped, and error 27 is reported only
                            // when isInvalidType also flags them.
                            if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                                ValidationHelper validator = measurementManager.validator;
                                MeasurementManager.requireComponent(validator);
                                if (ValidationHelper.isInvalidType(value)) {
                                    ValidationHelper.reportError(measurementService.counters, null, 27, null, null, 0);
                                }
                                Logger2 logger = measurementManager.logger;
                                MeasurementManager.requireLogger(logger);
                                logger.log.warnWithValue(next, value, "Invalid default event parameter type. Name, value");
                            } else if (ValidationHelper.isInvalidName(next)) {
                                Logger2 logger = measurementManager.logger;
                                MeasurementManager.requireLogger(logger);
                                logger.log.logWithArg(next, "Invalid default event parameter name. Name");
                            } else if (value == null) {
                                defaults.remove(next);
                            } else {
                                ValidationHelper validator = measurementManager.validator;
                                MeasurementManager.requireComponent(validator);
                                // A value that fails validateParam is silently dropped, and the
                                // existing default for that key stays in place.
                                if (validator.validateParam("param", next, 100, value)) {
                                    validator.copyParam(defaults, next, value);
                                }
                            }
                        } else {
                            // Reached once the iterator is exhausted. The merged defaults are then
                            // capped and saved.
                            ValidationHelper validator = measurementManager.validator;
                            MeasurementManager.requireComponent(validator);
                            ValidationHelper appValidator = measurementManager.helper.app.validator;
                            MeasurementManager.requireComponent(appValidator);
                            // The cap is 100 parameters, or 25 when the app validator does not
                            // report support for version 201500000.
                            int limit = 100;
                            if (!appValidator.isSupportedVersion(201500000)) {
                                limit = 25;
                            }
                            // Keys are kept in sorted order up to the cap. With a cap of 25 and 30
                            // keys, the 26th to 30th keys in TreeSet order are removed, and error
                            // 26 is reported once.
                            if (defaults.size() > limit) {
                                // Keep the first parameters in key order, drop the rest
                                TreeSet treeSet = new TreeSet(defaults.keySet());
                                int count = 0;
                                Iterator keyIterator = treeSet.iterator();
                                while (keyIterator.hasNext()) {
                                    String key = (String) keyIterator.next();
                                    count++;
                                    if (count > limit) {
                                        defaults.remove(key);
                                    }
                                }
                                MeasurementManager.requireComponent(measurementManager.validator);
                                ValidationHelper.reportError(measurementService.counters, null, 26, null, null, 0);
                                Logger2 logger = measurementManager.logger;
                                MeasurementManager.requireLogger(logger);
                                logger.log.info("Too many default event parameters set. Discarding beyond event parameter limit");
                            }
                            MeasurementManager.requireComponent(preferences);
                            // The trimmed defaults are saved before the upload is queued, so
                            // storage and the queued task hold the same keys.
                            preferences.defaultEventParams.set(defaults);
                            Scheduler scheduler = measurementManager.getScheduler();
                            // Every beginBatch call in this class follows this pair of checks.
                            scheduler.ensureInitialized();
                            scheduler.ensureNotStarted();
                            UploadBatch batch = scheduler.beginBatch(false);
                            scheduler.enqueue(new UploadTask(scheduler, batch, defaults, 1));
                            // Leaves the while(true) loop. Control then reaches the return below.
                            break;
                        }
                    }
                } else {
                    Preferences preferences = measurementManager.prefs;
                    MeasurementManager.requireComponent(preferences);
                    Bundle emptyParams = new Bundle();
                    preferences.defaultEventParams.set(emptyParams);
                }
                return;
            case 1:
                // The payload is the dynamite service and the target is the X_2 passed into
                // ProcessTask.
                Scheduler scheduler = ((AppMeasurementDynamiteService) this.payload).b.getScheduler();
                scheduler.ensureInitialized();
                scheduler.ensureNotStarted();
                UploadBatch batch = scheduler.beginBatch(false);
                scheduler.enqueue(new ProcessTask(scheduler, batch, (X_2) this.target));
                return;
            case 2:
                // The listener is read and called while holding the holder's b lock. If no
                // listener is set, the result is never fetched.
                synchronized (((TaskHolder) this.payload).b) {
                    SuccessListener successListener = ((TaskHolder) this.payload).c;
                    if (successListener != null) {
                        successListener.onSuccess(((Task2) this.target).getResult());
                    }
                }
                return;
            default:
                SignInResult signInResult = (SignInResult) this.target;
                // The outer result covers the sign-in itself. The resolve response carries a
                // second result that must also succeed.
                ConnectionResult connectionResult = signInResult.connectionResult;
                boolean isSuccess = connectionResult.isSuccess();
                SignInSession signInSession = (SignInSession) this.payload;
                if (isSuccess) {
                    ResolveAccountResponse resolveAccountResponse = signInResult.resolveResponse;
                    Preconditions.checkNotNull(resolveAccountResponse);
                    ConnectionResult resolveResult = resolveAccountResponse.connectionResult;
                    // A failed account resolution is logged with a stack trace and reported to the
                    // client. The session is released before the early return, the same as on the
                    // normal path.
                    if (!resolveResult.isSuccess()) {
                        String description = String.valueOf(resolveResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), exception);
                        ((ClientConnection) signInSession.client).onFailure(resolveResult);
                        signInSession.releaser.release();
                        return;
                    }
                    ClientHandle clientHandle = signInSession.client;
                    IBinder binder = resolveAccountResponse.binder;
                    IAccountAccessor accountAccessor = null;
                    // Uses the standard binder pattern. queryLocalInterface returns the object
                    // directly when it lives in the same process, and otherwise a proxy wraps the
                    // remote binder. A null binder leaves the accessor null.
                    if (binder != null) {
                        int stubVersion = IAccountAccessor.Stub.version;
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof IAccountAccessor) {
                            accountAccessor = (IAccountAccessor) localInterface;
                        } else {
                            accountAccessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor");
                        }
                    }
                    ClientConnection clientConnection = (ClientConnection) clientHandle;
                    Set<Scope> scopes = signInSession.scopes;
                    // A missing accessor or missing scopes is reported as ConnectionResult(4)
                    // instead of being stored.
                    if (accountAccessor == null || scopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        clientConnection.onFailure(new ConnectionResult(4));
                    } else {
                        clientConnection.accountAccessor = accountAccessor;
                        clientConnection.scopes = scopes;
                        // The accessor and scopes are always stored, but the handler is called
                        // only while the connection is marked connected.
                        if (clientConnection.connected) {
                            clientConnection.handler.onAccountAccess(accountAccessor, scopes);
                        }
                    }
                } else {
                    ((ClientConnection) signInSession.client).onFailure(connectionResult);
                }
                // Every sign-in path ends with exactly one release of the session.
                signInSession.releaser.release();
                return;
        }
    }
}
