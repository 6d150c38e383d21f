package app.options.result;

import fragments.FragmentCreationExtras;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the order builder's bottom sheets (the options sheet, the extra-options sheet): their view models come from the component's
 * view-model factory.
 */
public abstract class OptionsDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextFromHost;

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
    public Context getContext() {
        if (super.getContext() == null && !contextFromHost) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public OptionsDialogBase() {
        // This fragment version leaves the saved-state handles off; the view models read theirs.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    /**
     * viewModels() of this fragment version asks with empty creation extras: the sheet, its
     * arguments and the application are added, from which the view model's SavedStateHandle is made.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHost = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
