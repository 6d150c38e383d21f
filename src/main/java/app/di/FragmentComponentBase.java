package app.di;

import app.fragment.compat.FragmentContextFix;
import generated.ComponentMarker;
import app.injection.LeaveReceiverInjector;
import app.injection.SmsReceiverInjector;

/**
 * Implements Injector, so this type injects the App and both receiver injectors.
 */
public abstract class FragmentComponentBase implements Injector, LeaveReceiverInjector, SmsReceiverInjector,
    FragmentContextFix.EntryPoint, dagger.hilt.android.internal.managers.c_2.a_2,
    dagger.hilt.android.internal.managers.h_2.a_2, ComponentMarker {
}
