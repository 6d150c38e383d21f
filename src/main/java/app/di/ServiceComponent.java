package app.di;

import builders.ActivityComponentBuilder;
import factories.RetainedLifecycleHolder;
import inject.DoubleCheck;
import inject.Provider;
import service.ServiceHelper;

/**
 * One per retained scope; every activity component built from it shares its helper.
 */
public final class ServiceComponent extends ServiceComponentBase {
  public final ServiceComponent self = this;

  public final AppComponent singletonC;

  public final Provider<ServiceHelper> serviceProvider;

  public ServiceComponent(AppComponent appComponent) {
    this.singletonC = appComponent;
    // DoubleCheck makes getServiceHelper return the same holder on every call.
    serviceProvider = DoubleCheck.provider(new ServiceProvider<>());
  }

  @Override
  public ServiceHelper getServiceHelper() {
    return serviceProvider.get();
  }

  @Override
  public ActivityComponentBuilder getServiceBuilder() {
    // New builder each call, with this component as the retained parent.
    return new ActivityComponentBuilder(singletonC, self);
  }

  public static final class ServiceProvider<T> implements Provider<T> {
    @Override
    public T get() {
      // The returned holder must be assignable to ServiceHelper, the type serviceProvider
      // declares.
      return (T) new RetainedLifecycleHolder();
    }
  }
}
