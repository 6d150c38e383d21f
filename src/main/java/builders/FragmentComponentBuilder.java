package builders;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.FragmentInjector;
import app.di.ServiceComponent;
import app.di.module.FragmentModule;

import dagger.internal.Preconditions;

/**
 * Builds one fragment's injector under its activity's component. Hilt's FragmentComponentManager
 * calls it through ActivityComponent.
 */
public final class FragmentComponentBuilder
        implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent singletonC;
    public final ServiceComponent activityRetainedC;
    public final ActivityComponent activityC;
    public Fragment fragment;

    public FragmentComponentBuilder(AppComponent singletonC, ServiceComponent activityRetainedC,
            ActivityComponent activityC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.activityC = activityC;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentInjector build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentInjector(singletonC, activityRetainedC, activityC, new FragmentModule(), fragment);
    }
}
