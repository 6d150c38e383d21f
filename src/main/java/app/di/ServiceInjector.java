package app.di;

import com.privatix.taxiritm.services.OrderStatusService;
import com.privatix.taxiritm.services.RitmFirebaseMessageService;

import app.di.core.ServiceMemberInjector;
import app.injection.FirebaseMessageServiceInjector;
import app.injection.OrderStatusServiceInjector;

/**
 * Holds only appComponent, so services are injected from the app scope, with nothing from an
 * activity or fragment.
 */
public final class ServiceInjector implements FirebaseMessageServiceInjector,
        OrderStatusServiceInjector,
        ServiceMemberInjector {
    public final AppComponent appComponent;

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void injectFirebaseMessageService(RitmFirebaseMessageService ritmFirebaseMessageService) {
        ritmFirebaseMessageService.accountProvider = appComponent.dataSource.get();
        ritmFirebaseMessageService.tokenRegistrar = appComponent.createSessionRepository();
    }

    @Override
    public void injectOrderStatusService(OrderStatusService orderStatusService) {
        orderStatusService.orderProvider = appComponent.sessionStore.get();
        orderStatusService.notificationHelper = appComponent.appDatabase.get();
        orderStatusService.costFormatter = appComponent.tokenStore.get();
        orderStatusService.settings = appComponent.preferencesSource.get();
        orderStatusService.orderRepository = appComponent.leaveHandler.get();
        // resolved but not injected
        appComponent.preferencesSource.get();
        // dataSource is read here but assigned to no field of the service.
        appComponent.dataSource.get();
    }
}
