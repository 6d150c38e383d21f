package ui.base;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.S_2;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

/**
 * Holds a lazily created component manager and clears the view-model creation extras on destroy.
 */
public abstract class HiltBaseActivity extends androidx.appcompat.app.c_2 implements B8.b_2 {
    public final Object lock = new Object();
    /*
     * --- HILT FIELDS
     */
    public volatile a_2 componentManager;
    public g_2 hiltComponentManager;
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener exists before the context-available
        // callback fires.
        addOnContextAvailableListener(new BaseActivityContextListener(this));
    }

    @Override
    public final Object f() {
        return componentManager().f();
    }

    /**
     * Double-checked locking on lock; the volatile field lets other threads see the instance,
     * which is created at most once.
     */
    public final a_2 componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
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
        // hiltComponentManager stays null when the application does not implement B8.b_2, which is
        // why onDestroy checks it.
        if (application instanceof B8.b_2) {
            hiltComponentManager = componentManager().b();
            if (hiltComponentManager.a()) {
                hiltComponentManager.a = getDefaultViewModelCreationExtras();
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
            hiltComponentManager.a = null;
        }
    }


    @Override
    public final S_2.b_2 getDefaultViewModelProviderFactory() {
        var factory = super.getDefaultViewModelProviderFactory();
        return y8.a_2.a(this, factory);
    }
}
