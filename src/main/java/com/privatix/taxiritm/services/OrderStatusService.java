/*
 * Keeps a foreground service alive that tracks the active taxi order. onCreate pins a notification
 * under id 778, subscribes a self-repeating Completable chain seeded with the network state, and
 * subscribes a dispatcher to the order state's update stream. Two self-rescheduling Runnables can
 * run on tickHandler: one counts down free waiting time and refreshes the waiting notification,
 * and the other counts elapsed time. onDestroy disposes both subscriptions and removes both
 * tickers.
 */
package com.privatix.taxiritm.services;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.callbacks2.CallbackDispatcher;
import app.callbacks2.CallbackHandler;
import app.callbacks2.TaggedCallback;

import callbacks.CompleteAction;
import callbacks.ErrorLogger;
import callbacks.RetryHandler;

import app.injection.HiltOrderStatusService;

import actions.ErrorPredicate;
import actions.TerminateAction;

import app.net.utils.NetworkUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import support.ReasonMapper;

import timber.log.Timber;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.privatix.taxiritm.data.domain.models.order.Order;

import notifications.OrderNotifications;

import data.DataManager;
import data.LocationProvider;

import orders.OrdersState;

import interactor.OrderStateInteractor;

import java.util.List;

public class OrderStatusService extends HiltOrderStatusService {
    public static final int NO_FLAGS = 0;

    /**
     * Created with no Looper argument, so it posts to the thread that builds the service, which is
     * the main thread, and both tickers run there.
     */
    public final Handler tickHandler = new Handler();

    public final Handler secondaryHandler = new Handler();

    public CallbackCompletableObserver orderSubscription;

    public Notification waitingNotification;

    /**
     * Times are in milliseconds: each waiting tick lowers remainingFreeTime by 1000 down to 0, and
     * each elapsed tick adds 1000 to elapsedTime.
     */
    public Order.State status = null;
    public long remainingFreeTime = 0L;
    public long elapsedTime = 0L;

    public DataManager costFormatter;

    public NotificationManagerCompat notificationHelper;

    public LocationProvider settings;

    public OrderStateInteractor orderRepository;

    public OrdersState orderProvider;

    public LambdaObserver<List<Order>> stateSubscription;

    /**
     * Starts the service only if no running service has this class name, so repeated calls don't
     * start it twice; a null context does nothing.
     */
    public static void ensureServiceRunning(Context context) {
        if (context == null) return;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (OrderStatusService.class.getName().equals(service.service.getClassName())) {
                return;
            }
        }

        Intent serviceIntent = new Intent(context, OrderStatusService.class);

        // From Android O the service must be started as a foreground service, and onCreate
        // satisfies that by calling startForeground right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only in the started form.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.tag("OrderStatus").d("onCreate");
        // From Android 14 a foreground service type is required, so data sync is declared there.
        // The waiting ticker also notifies under id 778, so its updates replace this notification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(778, OrderNotifications.createNotification(this, ""));
        } else {
            startForeground(778, OrderNotifications.createNotification(this, ""), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }

        // Build and subscribe the order update chain
        Boolean connected = NetworkUtils.isNetworkAvailable(this);
        CallbackHandler mapper = new CallbackHandler(3, this);
        TaggedCallback repeatHandler = new TaggedCallback(5, this);
        RetryHandler retryHandler = new RetryHandler(2);
        TerminateAction terminateAction = new TerminateAction(6);
        // Completion is resubscribed through repeatWhen and errors through retryWhen. An error
        // that gets past the retry handler is logged, the terminate action runs, and
        // onErrorComplete turns errors accepted by the predicate into completion.
        Completable completable = Flowable.just(connected)
                .flatMapCompletable(mapper)
                .repeatWhen(repeatHandler)
                .retryWhen(retryHandler)
                .doOnError(new ErrorLogger(5))
                .doOnTerminate(terminateAction)
                .onErrorComplete(new ErrorPredicate(6));
        CompleteAction completeAction = new CompleteAction(2);
        ReasonMapper errorConsumer = new ReasonMapper(7);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, completeAction);
        completable.subscribe(observer);
        orderSubscription = observer;

        // Disposes any live earlier update subscription first, so two observers never dispatch the
        // same order updates.
        if (stateSubscription != null && !stateSubscription.isDisposed()) {
            DisposableHelper.dispose(stateSubscription);
            stateSubscription = null;
        }

        // Order lists go to the dispatcher and errors to the reason mapper, while completion and
        // subscription are no-ops.
        stateSubscription = new LambdaObserver<>(new CallbackDispatcher(4, this), new ReasonMapper(7), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        orderProvider.updates.subscribe(stateSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposal and removal of the tick callbacks stop all periodic work, so no tick or update
        // touches the destroyed service.
        DisposableHelper.dispose(stateSubscription);

        DisposableHelper.dispose(orderSubscription);

        tickHandler.removeCallbacks(waitingCostTask);
        tickHandler.removeCallbacks(elapsedTimeTask);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.tag("OrderStatus").d("onStartCommand");

        // START_STICKY asks the system to recreate the service after it kills it for memory.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Timber.tag("OrderStatus").d("onTaskRemoved");

        super.onTaskRemoved(rootIntent);

        // Only the waiting ticker is removed when the task is swiped away, and the elapsed-time
        // ticker keeps running.
        tickHandler.removeCallbacks(waitingCostTask);
    }

    private final class WaitingCostTicker implements Runnable {
        @Override
        public void run() {
            // This counts free waiting time down and clamps it at zero, so 2500 ms becomes 1500,
            // then 500, then 0.
            if (remainingFreeTime > 0) {
                remainingFreeTime = Math.max(0L, remainingFreeTime - 1000L);
            }

            // Получаем заказ
            final Order order = orderProvider.getCurrentOrder();

            // The notification is rebuilt only while the order is WAITING; in any other state the
            // tick just reschedules itself.
            if (order.getStatus() == Order.State.WAITING) {
                waitingNotification = OrderNotifications.createWaitingNotification(
                        getApplicationContext(),
                        order.getDriver(),
                        costFormatter,
                        order.isCorporate(),
                        order.getWaitingCost(),
                        remainingFreeTime
                );
                // These flags keep the notification from being swiped away and mark it as ongoing.
                waitingNotification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

                notificationHelper.notify(778, waitingNotification);
            }

            // The task reposts itself every second until removeCallbacks takes it off the handler.
            tickHandler.postDelayed(this, 1000L);
        }
    }

    public final WaitingCostTicker waitingCostTask = new WaitingCostTicker();

    private final class ElapsedTimeTicker implements Runnable {
        @Override
        public void run() {
            elapsedTime = Math.max(0L, elapsedTime + 1000L);

            tickHandler.postDelayed(this, 1000L);
        }
    }

    public final ElapsedTimeTicker elapsedTimeTask = new ElapsedTimeTicker();
}
