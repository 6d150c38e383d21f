/*
 * Component entry point that injects dependencies into a RitmFirebaseMessageService instance.
 */
package app.injection;

import com.privatix.taxiritm.services.RitmFirebaseMessageService;

public interface FirebaseMessageServiceInjector {
    void injectFirebaseMessageService(RitmFirebaseMessageService messageService);
}
