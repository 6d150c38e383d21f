/*
 * Base activity that links Hilt's activity component and view-model creation. The component
 * manager is created lazily under double-checked locking, and generatedComponent gets its
 * component from it. The view-model factory wraps Hilt's activity factory and fills the creation
 * extras with this activity, its intent extras and the application. The constructor turns on
 * saved-state handle support. onCreate gets the SavedStateHandleHolder only when the Application
 * is a GeneratedComponentManager and gives it the default extras when it is invalid. onDestroy
 * clears that holder.
 */
package app.ui.state;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import ui.base.BaseActivity;
import callbacks.ContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltComponentActivity extends BaseActivity implements GeneratedComponentManager<Object> {

  /**
   * The field is volatile so that the unsynchronized first check in getActivityComponentManager
   * sees a fully built manager that another thread published.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

  /**
   * Creates the component manager on first use, guarded by {@link #componentLock}, and returns
   * the same instance afterwards.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
    // The inner check repeats the outer one. Without it, two threads that both saw null would each
    // create a manager.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  /**
   * The lock object is set by the field initializer, which runs before the constructor body, so it
   * exists before any lazy lookup.
   */
  public final Object componentLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built once per call, with the superclass factory as its fallback.
    ViewModelProvider.Factory hiltFactory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    // The activity library in use hands the factory no creation extras: each creation gets the
    // activity's own, from which Hilt's factory makes the view model's SavedStateHandle.
    return new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // A copy is made so that the caller's extras are left unchanged. The keys set below
        // overwrite any entries of the same name.
        MutableCreationExtras own = new MutableCreationExtras(extras);
        own.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, HiltComponentActivity.this);
        own.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, HiltComponentActivity.this);
        // Default args are set only when the intent and its extras are both non-null. Without
        // them, the handle starts empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
          own.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        own.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        return hiltFactory.create(modelClass, own);
      }

      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        // A call with no extras still gets all the keys that the two-argument create adds.
        return create(modelClass, CreationExtras.Empty.INSTANCE);
      }
    };
  }

  /**
   * This stays null when the Application is not a GeneratedComponentManager, and onDestroy checks
   * for that.
   */
  public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  public HiltComponentActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    // The saved state handles join the activity's registry before it is started.
    SavedStateHandleSupport.enableSavedStateHandles(this);
  }

  public boolean injected = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getActivityComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a holder that is already valid keeps
      // its own.
      if (componentManager.isInvalid()) {
        // Hand the default creation extras to the holder.
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // It is read into a local variable and null-checked, so destroying the activity before
    // onCreate filled the holder is a no-op.
    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager;
    if (holder != null) {
      holder.clear();
    }
  }
}
