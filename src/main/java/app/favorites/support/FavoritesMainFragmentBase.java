/*
 * Hilt base for the favorites list fragment, built on OrderTrackingFragment. generatedComponent
 * creates the FragmentComponentManager on first use, and ensureContextWrapper wraps the base
 * context once; getContext, onGetLayoutInflater and the ViewModel factory then hand out objects
 * tied to that component. Either onAttach overload wraps the context, then injects
 * FavoritesMainFragment through FavoritesMainFragmentInjector, guarded by injected.
 */
package app.favorites.support;

import fragments.FragmentCreationExtras;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment;

import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ui.fragments.OrderTrackingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FavoritesMainFragmentBase extends OrderTrackingFragment implements GeneratedComponentManager<Object> {
    public boolean hasBaseContext;
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Called from getContext and both onAttach overloads; whichever runs first fixes the
        // wrapped base context for the fragment's life.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with the volatile field so that only one manager is ever built, even
        // under concurrent first calls.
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
        // Returns null after detach unless hasBaseContext, set by FragmentContextFix, keeps the
        // wrapper available.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModels go through Hilt's fragment factory, which falls back to the
        // superclass factory, all wrapped by FragmentCreationExtras.factory.
        return FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // Set before injecting, so that when both overloads run for one attach the second sees
            // true and does not inject again.
            this.injected = true;
            ((FavoritesMainFragmentInjector) generatedComponent()).injectFavoritesMainFragment((FavoritesMainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around the original, so inflated views resolve
        // through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is reattached to a different activity
        // than the one already wrapped.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FavoritesMainFragmentInjector) generatedComponent()).injectFavoritesMainFragment((FavoritesMainFragment) this);
        }
    }
}
