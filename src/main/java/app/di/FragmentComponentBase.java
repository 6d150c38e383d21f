/*
 * Member-less abstract type joining Injector for App, LeaveReceiverInjector, SmsReceiverInjector,
 * the FragmentContextFix flag provider, entry points for building retained and service components,
 * and Hilt's SingletonComponent marker; a concrete subclass must implement all their methods.
 */
package app.di;

import app.fragment.compat.FragmentContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.injection.LeaveReceiverInjector;
import app.injection.SmsReceiverInjector;

public abstract class FragmentComponentBase implements Injector, LeaveReceiverInjector, SmsReceiverInjector,
    FragmentContextFix.FlagProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
