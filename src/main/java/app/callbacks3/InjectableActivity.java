/*
 * Base activity that wires Hilt injection. The constructor registers an InjectionCallback that
 * injects once a context exists, and the component manager is built lazily on first use. The
 * saved-state holder is taken in onCreate and cleared in onDestroy. The default ViewModel factory
 * is wrapped by Hilt's activity factory so ViewModels can receive injected dependencies.
 */
package app.callbacks3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManagerImpl;
    public SavedStateHandleHolder componentManager;
    public boolean injected = false;


    public InjectableActivity() {
        super();
        // Registered in the constructor so injection runs when the context becomes available
        // inside super.onCreate, before the holder setup that follows it.
        addOnContextAvailableListener(new InjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, componentManager stays null, which onDestroy allows
        // for.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid; a holder that is
            // already valid is left unchanged.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final Object componentLock = new Object();

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the second check under componentLock stops two threads from creating
        // two managers.
        if (componentManagerImpl == null) {
            synchronized (componentLock) {
                if (componentManagerImpl == null) {
                    componentManagerImpl = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerImpl;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
