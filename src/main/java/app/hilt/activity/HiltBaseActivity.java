/*
 * Gives the activity a lazily built ActivityComponentManager and registers a context listener that
 * performs injection. It also ties a SavedStateHandleHolder to the activity's lifetime: onCreate
 * fetches the holder only when the application is itself a component manager, giving it creation
 * extras if it is invalid, and onDestroy clears it. The view model factory is routed through
 * Hilt's activity factory.
 */
package app.hilt.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import ui.base.BaseActivity;

// Hilt base of IntroActivity; injection runs once the context becomes available.
public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully published manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Holds the SavedStateHandleHolder set in onCreate; it stays null when the application is not
     * a GeneratedComponentManager.
     */
    public SavedStateHandleHolder componentManager;
    // public so that the context listener can set the flag
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so that it is in place when the context becomes available
        // during super.onCreate, which means fields are injected before the rest of onCreate runs.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized(componentManagerLock) {
                // Rechecked under the lock so that concurrent first calls create only one manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(
                            this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Only done when the application implements GeneratedComponentManager; otherwise componentManager stays null,
        // which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = this.getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                // Hand the default creation extras to the holder
                componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        if(componentManager != null){
            componentManager.clear();
        }
    }
}
