/*
 * Abstract base fragment that supplies a Hilt fragment component and a wrapped context for the
 * order history fragment. The component manager is created lazily and then shared. ensureContext
 * builds the wrapped context once on attach, and getContext and onGetLayoutInflater hand out that
 * wrapper so lookups and inflation see it. Both onAttach overloads share the injected flag, so the
 * component cast and type check run only on the first attach.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.fragments.LoggingFragment;

public abstract class HiltFragment extends LoggingFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFromHost;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after the host is gone, the base context is null; then null is
        // returned unless contextFromHost was set on an earlier attach.
        if (super.getContext() == null && !contextFromHost) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // Only checks the component and fragment types; no members are injected.
            OrderHistoryFragment_GeneratedInjector injector = (OrderHistoryFragment_GeneratedInjector) generatedComponent();
            OrderHistoryFragment fragment = (OrderHistoryFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context makes views inflated by this fragment see
        // that context rather than the plain host one.
        return superInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final void ensureContext() {
        // Runs only once; later calls keep the first wrapper and flag, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHost = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep a wrapper tied to the old
        // one, so this fails when the stored wrapper's activity differs.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // Only checks the component and fragment types; no members are injected.
            OrderHistoryFragment_GeneratedInjector injector = (OrderHistoryFragment_GeneratedInjector) generatedComponent();
            OrderHistoryFragment fragment = (OrderHistoryFragment) this;
        }
    }
}
