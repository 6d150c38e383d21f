/*
 * Base for the confirmation-code fragment that wires it into Hilt. It lazily builds a fragment
 * component, wraps both the fragment context and its layout inflater in Hilt context wrappers, and
 * routes view models through Hilt's fragment factory. Injection into ConfirmCodeFragment runs on
 * the first call of either onAttach overload, and the injected flag keeps it to one run. The
 * Activity overload also rejects re-attaching the same instance to a different activity.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.ui.auth.ConfirmCodeFragment;

import app.fragment.compat.FragmentContextFix;
import core.CommonUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import ui.fragments.OrderTrackingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltConfirmCodeFragment extends OrderTrackingFragment implements GeneratedComponentManager<Object> {
	public volatile FragmentComponentManager componentManagerInstance;
	public ContextWrapper contextWrapper;
	public boolean hasContext;
	public final Object lock = new Object();
	public boolean injected = false;

	/**
	 * Builds the wrapper once from the base context and records the context-fix flag at that
	 * moment, which getContext reads later.
	 */
	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasContext = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		if (componentManagerInstance == null) {
			synchronized (lock) {
				if (componentManagerInstance == null) {
					componentManagerInstance = new FragmentComponentManager(this);
				}
			}
		}
		return componentManagerInstance.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// While detached the base context is null, and null is returned. If the fix is disabled,
		// the wrapper built at attach is still returned after detach.
		if (super.getContext() == null && !hasContext) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected) {
			// The flag is set before injecting so that a second onAttach skips injection. The cast
			// requires the concrete subclass to be ConfirmCodeFragment.
			injected = true;
			((ConfirmCodeInjector) generatedComponent()).inject((ConfirmCodeFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater with a Hilt wrapper around its own context, so that inflated views
		// are tied to this fragment.
		return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// This throws when an existing wrapper belongs to a different activity, that is, when the
		// instance was kept across activities.
		CommonUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			((ConfirmCodeInjector) generatedComponent()).inject((ConfirmCodeFragment) this);
		}
	}
}
