/*
 * Base bottom-sheet dialog fragment that ties itself into the dependency-injection component of
 * its host and can inflate a given layout. On attach it wraps the context in a component-aware
 * FragmentContextWrapper, and both getContext and onGetLayoutInflater hand out that wrapper so
 * inflation sees the fragment component. generatedComponent lazily builds one
 * FragmentComponentManager, and the default view-model factory is routed through the injection
 * library. A flag limits injection to once per instance. The concrete type must be
 * OrderStopsSheetDialog and the component an OrderStopsSheetDialogInjector, or the casts fail.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.privatix.taxiritm.ui.order.make.content.options.stops.OrderStopsSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

    public abstract class BaseInjectedBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager{
        /**
         * Created once by ensureContextWrapper from the base context and then reused; onAttach
         * requires later attaches to come from the same activity.
         */
        public ViewComponentManager.FragmentContextWrapper contextWrapper;
        public final Object componentLock = new Object();
        public volatile FragmentComponentManager componentManager;
        /**
         * Read from FragmentContextFix when the wrapper is made; when true, getContext returns the
         * wrapper even after the base context is gone.
         */
        public boolean contextCheckDisabled;
        public boolean injected = false;

/**
 * Zero means no layout, and onCreateView then defers to the superclass.
 */
public final int contentLayoutId;

public BaseInjectedBottomSheet(int contentLayoutId) {
        // BottomSheetDialogFragment takes no layout id here, so the layout is inflated in onCreateView.
        this.contentLayoutId = contentLayoutId;
        }

/**
 * With no layout id, onCreateView always falls back to the superclass.
 */
public BaseInjectedBottomSheet() {
        this.contentLayoutId = 0;
        }

@Override
public android.view.View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // A layout id inflates through the fragment's inflater, which onGetLayoutInflater wraps in
        // the component context. attachToRoot is false because the fragment adds the returned view
        // itself.
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false)
        : super.onCreateView(inflater, container, savedInstanceState);
        }

@Override
public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures one manager per fragment, even when
        // this is called from several threads.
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
public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        var inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper context lets views inflated for this fragment
        // reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }

@Override
public final Context getContext() {
        // Before attach or after detach the base context is null; unless the fix flag is set, this
        // returns null rather than a wrapper around a null context.
        if (super.getContext() == null && !contextCheckDisabled) {
        return null;
        }
        // getContext can itself trigger creation of the wrapper on first use.
        ensureContextWrapper();
        return contextWrapper;
        }

public final void ensureContextWrapper() {
        if (contextWrapper == null) {
        // Wraps super.getContext(), not this class's getContext, so building the wrapper does not
        // recurse into itself.
        contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextCheckDisabled = FragmentContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
        }

@Override
public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A second attach must come from the activity that the existing wrapper belongs to; a
        // different activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before the casts, so a failed cast is not attempted again on the next
        // attach.
        if (!injected) {
        injected = true;
        // Nothing is injected; only the component and dialog casts and the null check remain.
        OrderStopsSheetDialogInjector injector = (OrderStopsSheetDialogInjector) generatedComponent();
        OrderStopsSheetDialog dialog = (OrderStopsSheetDialog) this;
        injector.getClass();
        }

        }

@Override
public final void onAttach(Context context) {
        // This Context overload skips the activity check but otherwise matches the Activity
        // overload; both share the flag, so the injection step runs once whichever attaches first.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
        injected = true;
        // Nothing is injected; only the component and dialog casts and the null check remain.
        OrderStopsSheetDialogInjector injector = (OrderStopsSheetDialogInjector) generatedComponent();
        OrderStopsSheetDialog dialog = (OrderStopsSheetDialog) this;
        injector.getClass();
        }

        }

@Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback for view models that the injection
        // library does not supply.
        return DefaultViewModelFactories
        .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
        }
