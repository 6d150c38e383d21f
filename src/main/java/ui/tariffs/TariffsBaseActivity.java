/*
 * Dependency-injection layer placed over BaseActivity for the tariffs screen, creating one
 * component manager lazily and routing view models through the library's activity factory. The
 * constructor registers TariffsContextListener, which injects once a context exists. onCreate runs
 * BaseActivity's setup first and then binds the saved-state holder if the application is a
 * generated component manager; onDestroy runs BaseActivity's cleanup and then clears the holder.
 * Both are final here, so subclasses cannot extend either step.
 */
package ui.tariffs;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseActivity;

public abstract class TariffsBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object lock = new Object();
    /*
     * --- HILT FIELDS
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder managerHolder;
    /**
     * Set by TariffsContextListener so that injection runs once per instance.
     */
    public boolean injected = false;

    public TariffsBaseActivity() {
        addOnContextAvailableListener(new TariffsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field yields a single manager for all callers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }


    /*
     * --- VIEW MODELS
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity's font cap and new disposable container come before the holder binding
        // below.
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // managerHolder remains null when the application does not implement GeneratedComponentManager; onDestroy
        // guards for that.
        if (application instanceof GeneratedComponentManager) {
            managerHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras before view models use it.
            if (managerHolder.isInvalid()) {
                managerHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /*
     * --- SYSTEM LIFECYCLE
     */

    @Override
    public final void onDestroy() {
        // BaseActivity dismisses dialogs and disposes subscriptions before the holder is cleared.
        super.onDestroy();
        if (managerHolder != null) {
            managerHolder.clear();
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        var factory = super.getDefaultViewModelProviderFactory();
        // View models requested from this screen come from the library's factory, which wraps the
        // default one.
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }
}
