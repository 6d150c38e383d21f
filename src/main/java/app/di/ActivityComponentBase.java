package app.di;

import app.auth.AuthActivityInjector;
import base.BaseActivityInjector;
import cancel.CancelReasonActivityInjector;
import factories.ViewModelFactories;
import generated.ComponentMarker;
import home.MainActivityInjector;
import app.hilt.activity.IntroActivityInjector;
import ordermake.OrderBuilderActivityInjector;
import pickup.PickAddressActivityInjector;
import tariffs.TariffsActivityInjector;

/**
 * Lists every activity injector and entry point so one component type serves all activities; a new
 * activity injector must be added to this list.
 */
public abstract class ActivityComponentBase implements IntroActivityInjector, AuthActivityInjector,
    BaseActivityInjector, MainActivityInjector, CancelReasonActivityInjector, OrderBuilderActivityInjector,
    PickAddressActivityInjector, TariffsActivityInjector, ViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker {
}
