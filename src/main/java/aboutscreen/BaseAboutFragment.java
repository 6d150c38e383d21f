/*
 * Base for AboutFragment that wires in Dagger Hilt injection: it lazily builds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater so lookups go through
 * that component, and injects the fragment once when it attaches. Both onAttach overloads run
 * initContext and then injectIfNecessary, and the injected flag turns the second call into a
 * no-op. getContext hands out the wrapper rather than the host context.
 */
package aboutscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter.AboutFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.fragments.OrderTrackingFragment;

import app.fragment.compat.FragmentContextFix;

public abstract class BaseAboutFragment extends OrderTrackingFragment
        implements GeneratedComponentManager<Object> {

public FragmentContextWrapper contextWrapper;

public boolean hasValidContext;

public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

public final Object componentLock = new Object();

public boolean injected = false;

@Override
public Context getContext() {
// Null is returned only when the host context is null and initContext has not set hasValidContext;
// otherwise the wrapper is created on demand and returned.
if (super.getContext() == null && !hasValidContext) {
return null;
}
initContext();
return contextWrapper;
}

public void initContext() {
// The wrapper is built once, so later calls keep the first wrapper even if the host context
// changes.
if (contextWrapper == null) {
contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
hasValidContext = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
}
}

@Override
public Object generatedComponent() {
// Double-checked locking on a volatile field makes sure at most one component manager is created,
// even if several threads ask for it.
if (componentManager == null) {
synchronized (componentLock) {
if (componentManager == null) {
componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
}
}
}
return componentManager.generatedComponent();
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}

@Override
public void onAttach(Context context) {
super.onAttach(context);
initContext();
injectIfNecessary();
}

private void injectIfNecessary() {
if (!injected) {
// The flag is set before injecting, so a repeated onAttach never injects a second time.
injected = true;
((AboutFragmentInjector) this.generatedComponent()).inject((AboutFragment) this);
}
}

@Override
public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
// The inflater is cloned with the wrapped context so that inflated views receive the
// component-aware context.
return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
}

@Override
public void onAttach(Activity activity) {
super.onAttach(activity);
FragmentContextWrapper wrapper = this.contextWrapper;
// Fails when an earlier wrapper exists but belongs to a different activity than the one now
// attaching.
Preconditions
        .checkState(
        wrapper == null
        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper)
        == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
initContext();
injectIfNecessary();
}
}
