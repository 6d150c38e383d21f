/*
 * Base for the messaging service that injects its dependencies once, when the service is created.
 * generatedComponent lazily builds one ServiceComponentManager under a lock. onCreate casts the
 * component to FirebaseMessageServiceInjector and hands over this instance, which must be a
 * RitmFirebaseMessageService.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponentManager;

import com.privatix.taxiritm.services.RitmFirebaseMessageService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltFirebaseMessageService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the second check stops two threads from creating separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag is set before injection, so a failing injection is not attempted again on a
        // later onCreate.
        if (!injected) {
            injected = true;
            ((FirebaseMessageServiceInjector) generatedComponent())
                    .injectFirebaseMessageService((RitmFirebaseMessageService) this);
        }
        // Injection runs first, so injected fields are already set when the base service's
        // onCreate runs.
        super.onCreate();
    }
}
