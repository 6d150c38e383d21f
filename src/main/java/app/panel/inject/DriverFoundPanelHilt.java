package app.panel.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.S_2;

import com.privatix.taxiritm.ui.main.orderstate.panel.DriverFoundPanelFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for DriverFoundPanelFragment only; onAttach casts this to it.
 */
public abstract class DriverFoundPanelHilt extends PanelBaseFragment implements B8.b_2 {

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs once per instance.
     */
    public boolean injected = false;

    public final Context getContext() {
        // Once detached, the wrapper is only handed out when the context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Runs its body once; later attaches keep the first base context and flag.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = v8.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object f() {
        // Volatile read outside the lock, rechecked inside, so only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock)
            {
                if(componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.f();
    }

    public final S_2.b_2 getDefaultViewModelProviderFactory() {
        return y8.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach, so super.getContext() is non-null when the wrapper is built.
        ensureContextWrapper();
        if (!injected) {
            // Set before injecting, so a throwing injection is not retried.
            injected = true;
            ((DriverFoundPanelInjector) f()).injectDriverFoundPanel((DriverFoundPanelFragment) this);
        }
    }

    public final android.view.LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean isEqual;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // With no wrapper yet, isEqual is true without comparing; otherwise the activity is
        // compared by identity.
        if (contextWrapper == null) {
            isEqual = true;
        }
        else {
            Activity activity2 = dagger.hilt.android.internal.managers.f_2.b(contextWrapper);
            isEqual = activity2 == activity;
        }

        B8.c_2.c(isEqual, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((DriverFoundPanelInjector) f()).
                    injectDriverFoundPanel((DriverFoundPanelFragment) this);
        }

    }
}
