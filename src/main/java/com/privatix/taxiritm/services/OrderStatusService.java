package com.privatix.taxiritm.services;

import notification.Logger2;

import compat.StreamFolderComparator;

import reactive.AuthCompletable;
import reactive.ObservableSource;

import callbacks.CompleteAction;
import callbacks.ConnectionMapper;
import callbacks.ErrorLogger;
import callbacks.OrderStateObserver;
import callbacks.RepeatHandler;
import callbacks.RetryHandler;

import app.injection.HiltOrderStatusService;

import actions.ErrorPredicate;
import actions.TerminateAction;

import checks.Preconditions;

import disposables.DisposableHelper;

import functions.Functions;

import fusion.FlowableFusible;

import observers.AuthStateCallback;
import observers.SubscriptionObserver;

import completable.CompletableFlowable;
import completable.PeekCompletable;
import completable.PublisherCompletable;

import app.net.utils.NetworkUtils;

import flowable.FlatMapCompletable;
import flowable.FusedFlowable;
import flowable.JustFlowable;
import flowable.RepeatWhenFlowable;
import flowable.RetryWhenFlowable;

import logging.Logger;

import support.PermissionChecker;
import support.ReasonMapper;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.privatix.taxiritm.data.domain.models.order.Order;

import notifications.OrderNotifications;

import data.DataManager;
import data.LocationProvider;

import orders.OrdersState;

import interactor.OrderStateInteractor;

public class OrderStatusService extends HiltOrderStatusService {
    public static final int NO_FLAGS = 0;

    public final Handler tickHandler = new Handler();

    public final Handler secondaryHandler = new Handler();

    public AuthStateCallback orderSubscription;

    public Notification waitingNotification;

    public Order.State status = null;
    public long remainingFreeTime = 0L;
    public long elapsedTime = 0L;

    public DataManager costFormatter;

    public Logger2 notificationHelper;

    public LocationProvider settings;

    public OrderStateInteractor orderRepository;

    public OrdersState orderProvider;

    public SubscriptionObserver stateSubscription;

    /**
     * Starts the service only if it is not already listed as running. A null context is ignored.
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

        // From Android O on, a background start must be a foreground-service start, and onCreate
        // must then call startForeground in time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionChecker.ForegroundStarter.startForegroundService(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.tag("OrderStatus").debug("onCreate");
        // Both branches post the foreground notification under id 778. The waiting-cost
        // notification reuses that id, so it replaces this one rather than adding a second.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(778, OrderNotifications.createNotification(this, ""));
        } else {
            StreamFolderComparator.startForeground(this, OrderNotifications.createNotification(this, ""));
        }

        // Build and subscribe the order update chain
        Boolean connected = NetworkUtils.isConnected(this);
        int bufferSize = ObservableSource.BUFFER_SIZE;
        JustFlowable source = new JustFlowable<>(connected);
        ConnectionMapper mapper = new ConnectionMapper(3, this);
        Preconditions.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        FlowableFusible flatMapped = new FlatMapCompletable<>(source, mapper);
        RepeatHandler repeatHandler = new RepeatHandler(5, this);
        FusedFlowable fused = flatMapped.toFlowable();
        RepeatWhenFlowable repeated = new RepeatWhenFlowable<>(fused, repeatHandler);
        PublisherCompletable repeatedCompletable = new PublisherCompletable<>(repeated);
        RetryHandler retryHandler = new RetryHandler(2);
        ObservableSource upstream = (Object) repeatedCompletable instanceof FlowableFusible
                ? ((FlowableFusible) (Object) repeatedCompletable).toFlowable()
                : new CompletableFlowable<>(repeatedCompletable);
        RetryWhenFlowable retried = new RetryWhenFlowable<>(upstream, retryHandler);
        // Errors are logged here and then turned into completion by onErrorComplete, so the
        // observer's error consumer only sees errors the predicate does not accept.
        PeekCompletable errorLogged = new PublisherCompletable<>(retried).doOnError(new ErrorLogger(5));
        TerminateAction terminateAction = new TerminateAction(6);
        Functions.EmptyConsumer emptyConsumer = Functions.EMPTY_CONSUMER;
        Functions.EmptyAction emptyAction = Functions.EMPTY_ACTION;
        AuthCompletable completable = new PeekCompletable(errorLogged, emptyConsumer, emptyConsumer, emptyAction, terminateAction)
                .onErrorComplete(new ErrorPredicate(6));
        CompleteAction completeAction = new CompleteAction(2);
        ReasonMapper errorConsumer = new ReasonMapper(7);
        AuthStateCallback observer = new AuthStateCallback(errorConsumer, completeAction);
        completable.subscribe(observer);
        // Kept so onDestroy can dispose the chain.
        orderSubscription = observer;

        // Any earlier order subscription is disposed before a new one is made, so only one
        // observer updates this service.
        if (stateSubscription != null && !stateSubscription.isDisposed()) {
            DisposableHelper.dispose(stateSubscription);
            stateSubscription = null;
        }

        stateSubscription = orderProvider.observeOrder(new OrderStateObserver(4, this), new ReasonMapper(7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DisposableHelper.dispose(stateSubscription);

        DisposableHelper.dispose(orderSubscription);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.tag("OrderStatus").debug("onStartCommand");

        // START_STICKY lets the system recreate the service after killing it, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.tag("OrderStatus").debug("onTaskRemoved");

        super.onTaskRemoved(rootIntent);

        // Only the waiting-cost ticker is stopped here. The elapsed-time ticker keeps posting on
        // the same handler.
        tickHandler.removeCallbacks(waitingCostTask);
    }

    /**
     * Runs once per second while posted. It lowers the free waiting time and, while the order is
     * WAITING, refreshes the ongoing notification.
     */
    private final class WaitingCostTicker implements Runnable {
        @Override
        public void run() {
            if (remainingFreeTime > 0) {
                // Counts down by 1000 ms and never goes below zero. For example, 2500 becomes
                // 1500, then 500, then 0.
                remainingFreeTime = Math.max(0L, remainingFreeTime - 1000L);
            }

            // Получаем заказ
            final Order order = orderProvider.getOrder();

            if (order.getStatus() == Order.State.WAITING) {
                waitingNotification = OrderNotifications.createWaitingNotification(
                        getApplicationContext(),
                        order.getDriver(),
                        costFormatter,
                        order.isCorporate(),
                        order.getWaitingCost(),
                        remainingFreeTime
                );
                // These flags keep the notification from being swiped away while waiting is
                // charged.
                waitingNotification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

                notificationHelper.notify(778, waitingNotification);
            }

            // The ticker reposts itself unconditionally. Only removeCallbacks on tickHandler stops
            // it.
            tickHandler.postDelayed(this, 1000L);
        }
    }

    public final WaitingCostTicker waitingCostTask = new WaitingCostTicker();

    private final class ElapsedTimeTicker implements Runnable {
        @Override
        public void run() {
            // Adds one second per tick. The counter is never reset inside this class.
            elapsedTime = Math.max(0L, elapsedTime + 1000L);

            tickHandler.postDelayed(this, 1000L);
        }
    }

    public final ElapsedTimeTicker elapsedTimeTask = new ElapsedTimeTicker();
}
