package addresspick;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.privatix.taxiritm.ui.order.make.pickaddress.PickAddressActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import pickup.PickAddressActivityInjector;
import ui.base.BaseActivity;

/**
 * Hilt base of PickAddressActivity: the activity is injected from its component once its context
 * is available, before onCreate runs.
 */
public abstract class ResultActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager activityComponentManager;
    public SavedStateHandleHolder componentManager;
    public boolean injected = false;

    public ResultActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((PickAddressActivityInjector) generatedComponent())
                    .injectPickAddressActivity((PickAddressActivity) this);
            }
        });
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
