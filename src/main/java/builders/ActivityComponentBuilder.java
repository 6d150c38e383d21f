package builders;

import android.app.Activity;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.ServiceComponent;

import dagger.internal.Preconditions;

/**
 * Builds one activity's component under its retained component. Hilt's ActivityComponentManager
 * calls it through ServiceComponent.
 */
public final class ActivityComponentBuilder
        implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent singletonC;
    public final ServiceComponent activityRetainedC;
    public Activity activity;

    public ActivityComponentBuilder(AppComponent singletonC, ServiceComponent activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // The retained component keeps no saved-state holder of its own, so none is handed on.
        return new ActivityComponent(singletonC, activityRetainedC, null, activity);
    }
}
