/*
 * Activity-retained container: it keeps the app-wide AppComponent, caches one
 * RetainedLifecycleImpl, and creates ActivityComponentBuilder instances that carry both itself and
 * the app component into each activity component.
 */
package app.di;

import builders.ActivityComponentBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceComponent extends ServiceComponentBase {
  /**
   * Same object as this; passed to every ActivityComponentBuilder.
   */
  public final ServiceComponent self = this;

  public final AppComponent singletonC;

  public final Provider<ActivityRetainedLifecycle> serviceProvider;

  public ServiceComponent(AppComponent appComponent) {
    this.singletonC = appComponent;
    // DoubleCheck makes getActivityRetainedLifecycle return the same holder on every call.
    serviceProvider = DoubleCheck.provider(new ServiceProvider<>());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return serviceProvider.get();
  }

  /**
   * Returns a new builder on each call, but every one points at this same retained component, so
   * activity components built from it share its cached lifecycle holder.
   */
  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(singletonC, self);
  }

  public static final class ServiceProvider<T> implements Provider<T> {
    @Override
    public T get() {
      // The returned holder must be assignable to ActivityRetainedLifecycle, the type serviceProvider
      // declares.
      return (T) new RetainedLifecycleImpl();
    }
  }
}
