/*
 * Supplies the dependency-injection plumbing for the select-payment-method bottom sheet.
 * generatedComponent lazily builds one FragmentComponentManager. Either onAttach overload builds a
 * FragmentContextWrapper once and injects the subclass once through
 * SelectPaymentMethodDialogInjector. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so lookups and inflated views see the fragment component, and the view model factory goes
 * through Hilt's fragment factory. Both attach paths share the injected flag and the wrapper, so a
 * repeated attach neither reinjects nor rebuilds the wrapper.
 */
package app.common.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.privatix.taxiritm.ui.order.make.dialog.SelectPaymentMethodDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

// Hilt base of SelectPaymentMethodDialog.
public abstract class SelectPaymentMethodDialogBase extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Computed when the wrapper is built; when true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean contextWrapperReady;

    /**
     * Set before inject is called, so each instance is injected at most once, whichever overload
     * attaches it.
     */
    public boolean injected = false;

    public SelectPaymentMethodDialogBase() {
    }

    public SelectPaymentMethodDialogBase(int contentLayoutId) {
        // Material 1.4's BottomSheetDialogFragment takes no layout id: the dialogs inflate theirs
        // in onCreateView.
        super();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // Rechecked under the lock so that two threads which both saw null do not create
                // two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Not attached and the context fix is not active: no context
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() inside ensureContextWrapper returns
        // the attached context.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectPaymentMethodDialogInjector) generatedComponent()).inject((SelectPaymentMethodDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on the first attach, when there is no wrapper yet, or when
        // FragmentComponentManager.findActivity of the existing wrapper is this activity.
        // ensureContextWrapper never replaces a wrapper.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called " + "multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectPaymentMethodDialogInjector) generatedComponent()).inject((SelectPaymentMethodDialog) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Reads super.getContext() again; the flag is fixed for the life of the wrapper, since
            // this block runs only while contextWrapper is null.
            contextWrapperReady = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
