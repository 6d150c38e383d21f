package viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ServiceComponent;
import app.di.ViewModelFactoryComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

/**
 * Builds the component that creates one view model with its SavedStateHandle. Hilt's view-model
 * factory calls it through the activity's internal factory.
 */
public final class ViewModelComponentBuilder
        implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent singletonC;
    public final ServiceComponent activityRetainedC;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilder(AppComponent singletonC, ServiceComponent activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelFactoryComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelFactoryComponent(singletonC, activityRetainedC, savedStateHandle);
    }
}
