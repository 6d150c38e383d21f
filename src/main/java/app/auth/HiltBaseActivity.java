/*
 * Base activity that exposes a lazily built Hilt activity component and sends view model creation
 * through Hilt's activity factory. On creation, when the application itself hosts Hilt components,
 * it fills the component's saved-state holder with the default view model creation extras. On
 * destruction it clears that holder.
 */
package app.auth;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import callbacks.ContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
	/**
	 * Being volatile lets the double-checked lock in componentManager hand a fully built manager
	 * to other threads.
	 */
	public volatile ActivityComponentManager componentManagerInstance;
	public final Object lock = new Object();
	public boolean injected = false;
	public SavedStateHandleHolder extrasHolder;

	public HiltBaseActivity() {
		// Registered in the constructor so the listener is in place before the activity context
		// becomes available.
		addOnContextAvailableListener(new ContextAvailableListener(this, 1));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the application does not host Hilt components this block is skipped and
		// extrasHolder stays null, which onDestroy checks for.
		if (getApplication() instanceof GeneratedComponentManager) {
			extrasHolder = componentManager().getSavedStateHandleHolder();
			// Extras are set here only while the holder is still invalid, so an already
			// initialised holder keeps its existing extras.
			if (extrasHolder.isInvalid()) {
				extrasHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		SavedStateHandleHolder holder = extrasHolder;
		if (holder != null) {
			holder.clear();
		}
	}

	public final ActivityComponentManager componentManager() {
		if (componentManagerInstance == null) {
			synchronized (lock) {
				if (componentManagerInstance == null) {
					componentManagerInstance = new ActivityComponentManager(this);
				}
			}
		}
		return componentManagerInstance;
	}
}
