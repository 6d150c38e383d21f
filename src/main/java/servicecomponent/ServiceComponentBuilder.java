package servicecomponent;

import android.app.Service;

import app.di.AppComponent;
import app.di.ServiceInjector;

import dagger.internal.Preconditions;

/**
 * Builds the component that injects a service. Hilt's ServiceComponentManager calls it through
 * AppComponent; the services read only app-wide bindings.
 */
public final class ServiceComponentBuilder
        implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent singletonC;
    public Service service;

    public ServiceComponentBuilder(AppComponent singletonC) {
        this.singletonC = singletonC;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceInjector build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceInjector(singletonC);
    }
}
