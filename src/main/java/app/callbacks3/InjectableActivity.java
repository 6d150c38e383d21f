package app.callbacks3;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import B8.b_2;
import ui.base.BaseActivity;

public abstract class InjectableActivity extends BaseActivity implements b_2 {
    public volatile ActivityComponentManager componentManagerImpl;
    public SavedStateHandleHolder componentManager;
    public boolean injected = false;


    public InjectableActivity() {
        super();
        // Registered in the constructor so the callback is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new InjectionCallback(this));
    }

    @Override
    public final Object f() {
        return getActivityComponentManager().f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return y8.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a b_2, componentManager stays null, which onDestroy allows
        // for.
        if (getApplication() instanceof b_2) {
            componentManager = getActivityComponentManager().b();
            if (componentManager.a()) {
                componentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    public final Object componentLock = new Object();

    /**
     * Double-checked locking keeps this to one instance across threads. The field is volatile so
     * other threads never see a half-built object.
     */
    public final ActivityComponentManager getActivityComponentManager() {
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
        // Releases the value assigned in onCreate so it does not outlive the activity.
        if (componentManager != null) {
            componentManager.a = null;
        }
    }
}
