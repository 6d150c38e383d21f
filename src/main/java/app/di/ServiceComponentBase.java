package app.di;

import generated.ComponentMarker;
import retained.RetainedComponent;

/**
 * Base of the retained component that hands out activity component builders.
 */
public abstract class ServiceComponentBase implements RetainedComponent,
    dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3,
    ComponentMarker {
}
