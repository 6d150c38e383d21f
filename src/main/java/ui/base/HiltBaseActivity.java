package ui.base;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class HiltBaseActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Monitor for the double-checked creation of componentManager.
     */
    public final Object lock = new Object();
    /*
     * --- HILT FIELDS
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder hiltComponentManager;
    /**
     * Set by BaseActivityContextListener so that injection happens once per instance.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        // The listener fires when the context becomes available, which is before onCreate.
        addOnContextAvailableListener(new BaseActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field: concurrent callers all receive the same
        // manager, and the lock is taken only while the field is null.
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
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // hiltComponentManager stays null when the application does not implement GeneratedComponentManager, which is
        // why onDestroy checks it.
        if (application instanceof dagger.hilt.internal.GeneratedComponentManager) {
            hiltComponentManager = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras before view models use it.
            if (hiltComponentManager.isInvalid()) {
                hiltComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /*
     * --- SYSTEM LIFECYCLE
     */

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (hiltComponentManager != null) {
            hiltComponentManager.clear();
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        var factory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so that view models requested from this activity come from the
        // library's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, factory);
    }
}
