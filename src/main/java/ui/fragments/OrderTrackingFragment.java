/*
 * Abstract fragment that listens to orders, card and account streams only while resumed, and holds
 * a separate disposable container that lasts as long as its view. onResume subscribes three
 * observers and keeps each one in a field, and onPause disposes those three before pausing.
 * startLocationUpdates and onAccountLoaded are empty hooks for subclasses. trackPurchases reports
 * an analytics purchase event for each paid order whose state changed.
 */
package ui.fragments;

import app.screenshots.ScreenshotObserver;

import app.util.StringCleaner;

import support.ReasonMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import app.callbacks2.FileContentsParser;

import app.callbacks3.CallbackHandler;

import app.disposable2.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.internal.functions.Functions;

import app.net.utils.NetworkUtils;

import app.profile.CallbackDispatcher;
import app.profile.ResultRouter;

import app.account.AccountProvider;
import orders.OrdersState;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.data.domain.models.PaymentMethod;
import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.network.models.status.objects.Cost;

import java.util.HashMap;
import java.util.List;

public abstract class OrderTrackingFragment extends LoggingFragment {
    /**
     * Created in onViewCreated, disposed in onDestroyView, and made again by addDisposable
     * whenever it is null or already disposed.
     */
    public CompositeDisposable subscription;
    /**
     * Each of these three observers is set in onResume and disposed in onPause, so a new set is
     * made on every resume.
     */
    public LambdaObserver cardSubscription;
    public LambdaObserver ordersSubscription;
    public LambdaObserver paymentSubscription;
    /**
     * paymentRepository, resourceProvider and ordersUseCase are never assigned here and must be
     * set before onResume, which reads all three.
     */
    public AccountProvider paymentRepository;
    public OrdersState resourceProvider;
    public ScreenshotObserver ordersUseCase;


    /**
     * Called from onResume only when the network is available at that moment; does nothing unless
     * a subclass overrides it.
     */
    public void startLocationUpdates() {
    }

    public void onFragmentReady() {
    } //by default has no action

    @Override
    public void onPause() {
        // Disposing before super.onPause means no stream callback reaches the fragment after it
        // has paused.
        DisposableHelper.dispose(ordersSubscription);
        DisposableHelper.dispose(cardSubscription);
        DisposableHelper.dispose(paymentSubscription);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order items go to ResultRouter and errors to FileContentsParser; observeOn delivers both
        // on the Android main thread.
        LambdaObserver ordersObserver = new LambdaObserver<>(new ResultRouter(7, this), new FileContentsParser(8), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        ordersUseCase.ordersSource.observeOn(AndroidSchedulers.mainThread()).subscribe(ordersObserver);
        // The observer itself is the disposable, so keeping it here is what lets onPause cancel
        // the orders stream.
        ordersSubscription = ordersObserver;

        if (NetworkUtils.isNetworkAvailable(requireContext()))
            startLocationUpdates();

        // observe returns the disposable that onPause later cancels as cardSubscription.
        cardSubscription = resourceProvider.observe(
                new CallbackDispatcher(5, this),
                new ReasonMapper(7));

        // The error handler is ON_ERROR_MISSING, so an error on the account updates stream is not
        // handled by this fragment and goes to RxJava's global error handler.
        LambdaObserver accountObserver = new LambdaObserver<>(new CallbackHandler(7, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        paymentRepository.updates.observeOn(AndroidSchedulers.mainThread()).subscribe(accountObserver);
        paymentSubscription = accountObserver;
    }

    /**
     * Empty hook for subclasses; nothing shown here calls it.
     */
    public void onAccountLoaded(Account account) {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new container is made on every view creation, because onDestroyView disposes the
        // previous one.
        this.subscription = new CompositeDisposable();
    }


    // Метод для добавления подписки
    public final void addDisposable(Disposable disposable) {
        // Проверяем на null или если он был disposed
        if (this.subscription == null || this.subscription.disposed) {
            // A replacement container is made so the disposable is added to one that is still
            // live, even if this runs before onViewCreated or after onDestroyView.
            this.subscription = new CompositeDisposable();
        }
        this.subscription.add(disposable);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Очищаем подписки
        if (this.subscription != null && !this.subscription.disposed) {
            // The container is disposed only once; a container that is already disposed is left as
            // it is.
            this.subscription.dispose();
        }
    }

    public void trackPurchases(List<Order> orders, Order currentOrder) {
        // An empty list returns at once; otherwise every order is checked and more than one event
        // can be sent per call.
        if (orders.isEmpty()) return;
        for (var order : orders) {
            // Only orders whose state changed and are not FOUND go on, and of those only PAYED
            // orders lead to an event.
            if (order.isOrderStateChanged() && order.getStatus() != Order.State.FOUND) {
                if (order.getStatus() == Order.State.PAYED) {
                    Context context = requireContext();
                    // getRoundedCost can return null; in that case the revenue is sent as 0.
                    Integer rounded = Cost.getRoundedCost(order.getTotalCost());
                    Integer orderId = order.getId();
                    PaymentMethod paymentMethod = order.getPaymentMethod();

                    // The event map starts from whatever StringCleaner.mapProperties returns for
                    // the context, and the fixed purchase keys are then added; the quantity is
                    // always 1.
                    HashMap eventValue = StringCleaner.mapProperties(context);
                    eventValue.put("af_content_type", "order");
                    eventValue.put("af_quantity", 1);
                    eventValue.put("af_content_id", orderId);
                    if (rounded != null) {
                        eventValue.put("af_revenue", rounded);
                    } else {
                        eventValue.put("af_revenue", 0);
                    }
                    AppsFlyerLib.getInstance().logEvent(context, "af_purchase", eventValue);
                    Bundle params = new Bundle();
                    // getNames must return at least one name and orderId must not be null, since
                    // it is unboxed by putInt; appsFlyerId is added only when the SDK returns one.
                    params.putString("paymentType", paymentMethod.getNames()[0]);
                    params.putInt("orderId", orderId);
                    String appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
                    if (appsFlyerId != null) params.putString("appsFlyerId", appsFlyerId);
                }
            }
        }
    }
}
