/*
 * Gives a LoggingFragment Hilt injection by lazily creating a FragmentComponentManager, wrapping
 * the host context through it, and injecting once when attached. Both onAttach overloads set up
 * the wrapper first, then cast the generated component to AddressFragmentInjector and this to
 * AddressSelectionFragment, so a subclass must be that fragment. Contexts returned by getContext
 * and used by the layout inflater come from the component manager, and the ViewModel factory is
 * layered over the superclass default.
 */
package address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.ui.main.favorites.address.AddressSelectionFragment;

import fragments.FragmentCreationExtras;
import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.fragments.LoggingFragment;

public abstract class HiltSupportFragmentBase extends LoggingFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean parentContextFlag;

    @Override
    public final Object generatedComponent() {
        // Volatile read plus a second check under componentLock keeps creation to a single manager
        // when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null unless the context fix is disabled, in which case the
        // stored wrapper is returned.
        if (super.getContext() == null && !this.parentContextFlag) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, built over the superclass default, is passed through
        // FragmentCreationExtras.factory before returning.
        return FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        // If a wrapper already exists from a previous attach, its activity must equal this one or
        // the state check throws.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Guarding with injected stops a second attach from injecting fields again.
        if (!this.injected) {
            this.injected = true;
            ((AddressFragmentInjector) generatedComponent()).injectAddressSelectionFragment((AddressSelectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AddressFragmentInjector) generatedComponent()).injectAddressSelectionFragment((AddressSelectionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so inflated views also see a component-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and reads the context-fix flag; both then stay
        // fixed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextFlag = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
