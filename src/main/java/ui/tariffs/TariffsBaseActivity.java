package ui.tariffs;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.S_2;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;
import ui.base.BaseActivity;

/**
 * Adds lazy component management and view-model extras on top of BaseActivity, whose onCreate and
 * onDestroy still run through super.
 */
public abstract class TariffsBaseActivity extends BaseActivity implements B8.b_2 {
    public final Object lock = new Object();
    /*
     * --- HILT FIELDS
     */
    public volatile a_2 componentManager;
    public g_2 managerHolder;
    public boolean injected = false;

    /**
     * Registered in the constructor so injection happens before onCreate runs.
     */
    public TariffsBaseActivity() {
        addOnContextAvailableListener(new TariffsContextListener(this));
    }

    @Override
    public final Object f() {
        return componentManager().f();
    }

    /**
     * Double-checked locking on lock; the volatile field makes the single created instance visible
     * across threads.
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
        // managerHolder remains null when the application does not implement B8.b_2; onDestroy
        // guards for that.
        if (application instanceof B8.b_2) {
            managerHolder = componentManager().b();
            if (managerHolder.a()) {
                managerHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    /*
     * --- SYSTEM LIFECYCLE
     */

    @Override
    public final void onDestroy() {
        // super runs BaseActivity cleanup, including dialogs and disposables, before the extras
        // are cleared.
        super.onDestroy();
        if (managerHolder != null) {
            managerHolder.a = null;
        }
    }


    @Override
    public final S_2.b_2 getDefaultViewModelProviderFactory() {
        var factory = super.getDefaultViewModelProviderFactory();
        return y8.a_2.a(this, factory);
    }
}
