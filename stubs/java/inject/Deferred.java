package inject;

import javax.inject.Provider;

/**
 * Stand-in for the Firebase components' deferred dependency, whose handler type the library keeps
 * internal: only the callback that CallbackDispatcher implements, told when the value's provider
 * becomes available.
 */
public interface Deferred {

    interface Initializer {
        void onAvailable(Provider supplier);
    }
}
