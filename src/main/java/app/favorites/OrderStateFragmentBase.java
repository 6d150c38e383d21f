/*
 * Hilt base for the order state fragment. It wraps the host context in a FragmentContextWrapper,
 * builds the FragmentComponentManager lazily, and on attach injects the fragment through the
 * AccountOwner component. getContext and onGetLayoutInflater hand out the wrapped context so
 * lookups and inflated views reach the component. The default ViewModel factory is also routed
 * through Hilt.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.fragments.OrderTrackingFragment;

import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class OrderStateFragmentBase extends OrderTrackingFragment implements GeneratedComponentManager {

    /**
     * Created by the first initContext and reused afterwards; null until the fragment is first
     * attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of FragmentContextFix.isFragmentGetContextFixDisabled; when true, getContext returns
     * the wrapper even after super.getContext() is null.
     */
    public boolean contextAttached;

    /**
     * volatile so the double-checked lock in generatedComponent publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Android's onAttach(Context) also calls onAttach(Activity), so both overrides can run on one
     * attach. Setting this flag before inject ensures each instance is injected at most once.
     */
    public boolean injected = false;

    public final void initContext() {
        if (contextWrapper == null) {
            // Wraps super.getContext(), so it must run after super.onAttach has set the host; both
            // onAttach overrides call it after super.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, as a plain fragment would, unless the fix flag is set.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((AccountOwner) generatedComponent()).inject((OrderStateFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext gives views inflated for this fragment a context that reaches the
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a retained instance is re-attached to another activity, since the wrapper and
        // component stay tied to the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((AccountOwner) generatedComponent()).inject((OrderStateFragment) this);
        }
    }
}
