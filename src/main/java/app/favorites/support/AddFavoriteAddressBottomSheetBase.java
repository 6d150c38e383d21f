/*
 * Hilt base for the add-favorite bottom sheet. generatedComponent builds a
 * FragmentComponentManager on first use, and ensureContextWrapper wraps the base context once, so
 * getContext, the layout inflater and the ViewModel factory all resolve through that component.
 * Both onAttach overloads wrap the context before they fetch the component, then inject
 * AddFavoriteAddressBottomSheet through AddFavoriteAddressInjector. The injected flag keeps this
 * to one injection per instance.
 */
package app.favorites.support;

import fragments.FragmentCreationExtras;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.AddFavoriteAddressBottomSheet;

import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.corp.dialog.SoftInputBottomSheet;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddFavoriteAddressBottomSheetBase extends SoftInputBottomSheet implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus componentLock make concurrent first
        // calls create exactly one manager.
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
        // hasBaseContext comes from FragmentContextFix in ensureContextWrapper; when it is true,
        // the wrapper is still returned after the fragment loses its base context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default factory go through Hilt's fragment factory,
        // with the superclass factory as its fallback, and FragmentCreationExtras.factory wraps
        // the result.
        return FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once from the first base context seen and reused afterwards, which is why
            // onAttach(Activity) checks that the activity has not changed.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // Set before injecting, so if both onAttach overloads run for one attach the second
            // one skips injection.
            this.injected = true;
            ((AddFavoriteAddressInjector) generatedComponent()).inject((AddFavoriteAddressBottomSheet) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a fragment already wrapped for one activity is
        // attached to a different one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AddFavoriteAddressInjector) generatedComponent()).inject((AddFavoriteAddressBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware wrapper, so views this fragment inflates
        // see the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
