/*
 * Hilt base for the edit-favorite fragment, on top of LoggingFragment. It creates a single
 * FragmentComponentManager on demand and wraps the fragment's Context and LayoutInflater with it.
 * Default ViewModel creation is routed through Hilt's fragment factory. Either onAttach overload
 * wraps the context first and then sets injected, so the attach-time steps run at most once per
 * instance.
 */
package app.favorites.support;

import fragments.FragmentCreationExtras;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.EditFavoriteFragment;

import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import ui.fragments.LoggingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class EditFavoriteFragmentBase extends LoggingFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so concurrent first callers share a single
        // manager; the volatile field makes the new manager visible to them.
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
        // A detached fragment reports null unless FragmentContextFix disabled the fix, in which
        // case the wrapper stays available.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory sits in front of the superclass factory, and
        // FragmentCreationExtras.factory wraps that pair for every default ViewModel lookup.
        return FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasBaseContext is set only when the wrapper is created, so it reflects the first
            // base context.
            this.hasBaseContext = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // Set before the component is fetched, so a second attach skips this block even if the
            // cast below throws.
            this.injected = true;
            // the component is only cast; it has nothing to inject here
            EditFavoriteFragment_GeneratedInjector injector = (EditFavoriteFragment_GeneratedInjector) generatedComponent();
            EditFavoriteFragment fragment = (EditFavoriteFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment was already wrapped for a different
        // activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // the component is only cast; it has nothing to inject here
            EditFavoriteFragment_GeneratedInjector injector = (EditFavoriteFragment_GeneratedInjector) generatedComponent();
            EditFavoriteFragment fragment = (EditFavoriteFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that leads to this fragment's component instead of the bare
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
