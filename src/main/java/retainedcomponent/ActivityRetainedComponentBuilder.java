package retainedcomponent;

import app.di.AppComponent;
import app.di.ServiceComponent;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the retained component (one per activity across configuration changes) from the app
 * component. Hilt's ActivityRetainedComponentManager calls it through AppComponent.
 */
public final class ActivityRetainedComponentBuilder
        implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent singletonC;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilder(AppComponent singletonC) {
        this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ServiceComponent(singletonC);
    }
}
