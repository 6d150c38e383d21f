/*
 * Base for OrderStatusService that injects its dependencies once, in onCreate, before the platform
 * Service starts. generatedComponent creates a single ServiceComponentManager lazily under
 * componentLock and returns its component, which onCreate casts to OrderStatusServiceInjector.
 */
package app.injection;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;

import com.privatix.taxiritm.services.OrderStatusService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltOrderStatusService extends Service implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // A volatile read plus a recheck inside the lock means at most one manager is created even
        // if threads race here.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Not final, so a subclass override must call super.onCreate for injection to happen.
     */
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((OrderStatusServiceInjector) generatedComponent())
                    .injectOrderStatusService((OrderStatusService) this);
        }
        super.onCreate();
    }
}
