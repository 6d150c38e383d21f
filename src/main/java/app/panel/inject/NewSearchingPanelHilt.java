/*
 * Abstract Hilt base for the new-searching panel fragment, which must be the concrete subclass for
 * the casts to hold. On attach it builds a Hilt context wrapper, refuses re-attachment to another
 * activity, and injects the fragment once through generatedComponent(), cast to
 * NewSearchingPanelInjector. getContext and onGetLayoutInflater return Hilt-wrapped contexts, and
 * view models are built by Hilt's fragment factory.
 */
package app.panel.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.ui.main.orderstate.panel.NewSearchingPanelFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class NewSearchingPanelHilt extends PanelBaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Built lazily by generatedComponent(); volatile so the first, unlocked null check reads a
     * fully published manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * One flag for both onAttach overloads, so the injector is called at most once per instance.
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

    public final void ensureContextWrapper() {
        // Both fields are set in one pass only while no wrapper exists, so the first context seen
        // fixes the wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = app.fragment.compat.FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock)
            {
                if(componentManager == null) {
                    // The second null check under the lock stops a racing thread from replacing an
                    // existing manager.
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the inherited factory as its fallback delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before injecting; the cast to NewSearchingPanelFragment throws
            // ClassCastException unless this object is that subclass.
            injected = true;
            ((NewSearchingPanelInjector) generatedComponent()).injectNewSearchingPanel((NewSearchingPanelFragment) this);
        }
    }

    public final android.view.LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean isEqual;
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper == null) {
            // The first attach has no wrapper yet, so the check passes.
            isEqual = true;
        }
        else {
            Context activity2 = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper);
            isEqual = activity2 == activity;
        }

        // Example: a wrapper tied to activity A meets a new attach to activity B; A != B, so
        // checkState throws IllegalStateException and no injection happens.
        dagger.hilt.internal.Preconditions.checkState(isEqual, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((NewSearchingPanelInjector) generatedComponent()).
                    injectNewSearchingPanel((NewSearchingPanelFragment) this);
        }

    }
}
