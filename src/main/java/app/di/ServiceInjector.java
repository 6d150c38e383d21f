/*
 * Fills the fields of two services using only the application component, which is the only
 * component this injector holds. Each inject method reads the providers when it is called, so
 * values are fetched at the moment a service is injected, not when the injector is built.
 */
package app.di;

import com.privatix.taxiritm.services.OrderStatusService;
import com.privatix.taxiritm.services.RitmFirebaseMessageService;

import androidx.core.app.NotificationManagerCompat;

import app.di.core.ServiceMemberInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.injection.FirebaseMessageServiceInjector;
import app.injection.OrderStatusServiceInjector;

public final class ServiceInjector implements FirebaseMessageServiceInjector,
        OrderStatusServiceInjector,
        ServiceMemberInjector {
    public final AppComponent appComponent;

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void injectFirebaseMessageService(RitmFirebaseMessageService ritmFirebaseMessageService) {
        ritmFirebaseMessageService.accountProvider = appComponent.accountProvider.get();
        // tokenRegistrar gets the auth repository from this static call, which is made again on
        // every injection rather than read from a held provider.
        ritmFirebaseMessageService.tokenRegistrar = AppComponent.provideAuthRepository(appComponent);
    }

    @Override
    public void injectOrderStatusService(OrderStatusService orderStatusService) {
        orderStatusService.orderProvider = appComponent.ordersState.get();
        // NotificationManagerCompat.from needs a Context. It gets the application context held by
        // contextHolder, through Hilt's context module, rather than the service's own context.
        orderStatusService.notificationHelper = NotificationManagerCompat.from(
                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder));
        orderStatusService.costFormatter = appComponent.dataManager.get();
        orderStatusService.settings = appComponent.locationProvider.get();
        orderStatusService.orderRepository = appComponent.orderStateInteractor.get();
        // resolved but not injected
        appComponent.locationProvider.get();
        // accountProvider is read here but assigned to no field of the service.
        appComponent.accountProvider.get();
    }
}
