package app.di.core;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component's Hilt markers: ServiceInjector is what ServiceComponentBuilder builds.
 */
public interface ServiceMemberInjector extends ServiceComponent, GeneratedComponent {
}
