/*
 * Hilt base class for AboutHistoryFragment. On the first attach it wraps the host context, lazily
 * builds a FragmentComponentManager and injects the fragment through AboutHistoryFragmentInjector.
 * getContext and onGetLayoutInflater hand out the wrapped context, so lookups and inflated views
 * see Hilt's context. The default ViewModel factory goes through Hilt's fragment factory.
 * ensureContextWrapper must run before getContext returns a wrapper, and each onAttach overload
 * calls it.
 */
package history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import fragments.FragmentCreationExtras;

import ui.fragments.OrderTrackingFragment;

import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAboutHistoryFragment extends OrderTrackingFragment implements GeneratedComponentManager<Object> {
   /**
    * This field is volatile so the double-checked read in generatedComponent sees a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * This holds the result of FragmentContextFix.isFragmentGetContextFixDisabled. When it is true,
    * getContext keeps returning the wrapper even after super.getContext() has become null.
    */
   public boolean contextInjected;
   /**
    * This flag lets only the first onAttach call, whichever overload runs, perform injection.
    */
   public boolean injected;

   public HiltAboutHistoryFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on componentLock ensures only one manager is ever created, even under
      // concurrent calls.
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
      // Before attach, the super context is null and no wrapper can be built around it, so null is
      // returned unless contextInjected is set.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   public final void ensureContextWrapper() {
      // The wrapper is built once and reused, so later calls return the same instance.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInjected = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // A wrapper tied to a different activity means the fragment was reattached after being
      // retained, which this check rejects.
      Preconditions.checkState(
         wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((AboutHistoryFragmentInjector) this.generatedComponent()).injectAboutHistoryFragment((AboutHistoryFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((AboutHistoryFragmentInjector) this.generatedComponent()).injectAboutHistoryFragment((AboutHistoryFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater onto a wrapper context makes inflated views resolve Hilt bindings.
      return inflater.cloneInContext(
         FragmentComponentManager.createContextWrapper(inflater, this)
      );
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory becomes Hilt's fallback, and the result is then passed through
      // FragmentCreationExtras.factory.
      return FragmentCreationExtras.factory(this, DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()));
   }
}
