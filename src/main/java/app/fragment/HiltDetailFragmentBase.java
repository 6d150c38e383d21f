/*
 * Hilt base for DetailFragment. The component is built lazily, the context and layout inflater
 * come through Hilt wrappers, and view model creation goes through Hilt's fragment factory.
 * Injection into DetailFragment happens on the first onAttach of either overload and is blocked
 * afterwards by the injected flag. The Activity overload adds a check against re-attaching the
 * same instance to another activity.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.compat.FragmentContextFix;
import core.CommonUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.fragments.OrderTrackingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDetailFragmentBase extends OrderTrackingFragment implements GeneratedComponentManager {
	public volatile FragmentComponentManager componentManagerInstance;
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean hasContext;
	public final Object lock = new Object();
	public boolean injected = false;

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			// Relies on the returned wrapper being a FragmentContextWrapper, and records the
			// context-fix flag once alongside it.
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasContext = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field makes every caller see the same manager.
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
		// When the base context is null, this returns null unless the fix flag was disabled. In
		// that case it returns the wrapper built at attach.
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
			// The flag goes up before injecting, so later attaches skip it. The cast needs the
			// concrete class to be DetailFragment.
			injected = true;
			((DetailFragmentInjector) generatedComponent()).inject((DetailFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
		// The clone carries a Hilt wrapper around the inflater's context, linking inflated views
		// to this fragment.
		return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rejects an attach when the existing wrapper belongs to another activity, which happens
		// if the fragment instance was retained.
		CommonUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			((DetailFragmentInjector) generatedComponent()).inject((DetailFragment) this);
		}
	}
}
